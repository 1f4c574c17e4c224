/*
 * Supplies SettingsFragment objects whose presenter field is filled from the Provider stored in
 * the factory. get() delegates to provideInstance, which builds a fragment with the no-argument
 * constructor and then calls SettingsFragment_MembersInjector.injectPresenter. newSettingsFragment
 * returns a fragment that has not been injected.
 */
package com.caldabex.inm.ui.main.settings;

import com.caldabex.inm.ui.main.MainContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsFragment_Factory implements Factory<SettingsFragment> {
  private final Provider<MainContract.Presenter> presenterProvider;

  public SettingsFragment_Factory(Provider<MainContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SettingsFragment get() {
    return provideInstance(presenterProvider);
  }

  public static SettingsFragment provideInstance(
      Provider<MainContract.Presenter> presenterProvider) {
    SettingsFragment instance = new SettingsFragment();
    // The presenter is assigned after the constructor returns, so the constructor cannot rely on
    // it.
    SettingsFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static SettingsFragment_Factory create(
      Provider<MainContract.Presenter> presenterProvider) {
    return new SettingsFragment_Factory(presenterProvider);
  }

  public static SettingsFragment newSettingsFragment() {
    return new SettingsFragment();
  }
}
