/*
 * Injects dependencies into a LocalForecastFragment that already exists. injectMembers fills the
 * child fragment injector through the superclass injector, then writes the package-visible
 * presenter field from its provider. injectPresenter does the same field write with a given
 * presenter and is what the factory calls after construction.
 */
package com.caldabex.inm.ui.main.localForecast;

import androidx.fragment.app.Fragment;

import com.caldabex.inm.ui.main.MainContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class LocalForecastFragment_MembersInjector
    implements MembersInjector<LocalForecastFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<MainContract.Presenter> presenterProvider;

  public LocalForecastFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<MainContract.Presenter> presenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LocalForecastFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<MainContract.Presenter> presenterProvider) {
    return new LocalForecastFragment_MembersInjector(childFragmentInjectorProvider, presenterProvider);
  }

  /**
   * Takes a fresh value from each provider on every call; it must run before the fragment uses
   * presenter, as delegationPolygoneClicked does.
   */
  @Override
  public void injectMembers(LocalForecastFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(LocalForecastFragment instance, MainContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
