/*
 * Assigns the activity's three @Inject fields from three providers. injectMembers asks each
 * provider for a value and writes it through a static helper, in the order activity injector,
 * fragment injector, presenter. The fields are package-visible, so this same-package class writes
 * them directly, with no reflection or setters.
 */
package com.caldabex.inm.ui.vigilance_detail;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class VigilanceDetailsActivity_MembersInjector implements MembersInjector<VigilanceDetailsActivity> {
  private final Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingInjectorProvider;

  private final Provider<VigilanceDetailContract.Presenter> presenterProvider;

  public VigilanceDetailsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingInjectorProvider,
      Provider<VigilanceDetailContract.Presenter> presenterProvider) {
    this.activityDispatchingAndroidInjectorProvider = activityDispatchingAndroidInjectorProvider;
    this.fragmentDispatchingInjectorProvider = fragmentDispatchingInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory equivalent to the constructor, so callers can hold the result as a plain
   * MembersInjector.
   */
  public static MembersInjector<VigilanceDetailsActivity> create(
      Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingInjectorProvider,
      Provider<VigilanceDetailContract.Presenter> presenterProvider) {
    return new VigilanceDetailsActivity_MembersInjector(activityDispatchingAndroidInjectorProvider, fragmentDispatchingInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(VigilanceDetailsActivity instance) {
    // Each call asks the providers afresh, so whether an instance is shared or new depends on how
    // the provider is bound, not on this class.
    injectActivityDispatchingAndroidInjector(instance, activityDispatchingAndroidInjectorProvider.get());
    injectFragmentDispatchingInjector(instance, fragmentDispatchingInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The static helpers let a caller set one field without building the whole injector; each is a
   * single assignment with no null check.
   */
  public static void injectActivityDispatchingAndroidInjector(VigilanceDetailsActivity instance,
      DispatchingAndroidInjector<Activity> activityDispatchingAndroidInjector) {
    instance.activityInjector = activityDispatchingAndroidInjector;
  }

  public static void injectFragmentDispatchingInjector(VigilanceDetailsActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentDispatchingInjector) {
    instance.fragmentInjector = fragmentDispatchingInjector;
  }

  public static void injectPresenter(VigilanceDetailsActivity instance,
      VigilanceDetailContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
