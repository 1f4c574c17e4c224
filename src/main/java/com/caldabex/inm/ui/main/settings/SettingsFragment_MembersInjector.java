/*
 * Sets the presenter field of a SettingsFragment. injectMembers takes a presenter from the stored
 * Provider on each call and hands it to the static injectPresenter. The factory calls
 * injectPresenter directly for fragments it builds.
 */
package com.caldabex.inm.ui.main.settings;

import com.caldabex.inm.ui.main.MainContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<MainContract.Presenter> presenterProvider;

  public SettingsFragment_MembersInjector(Provider<MainContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<MainContract.Presenter> presenterProvider) {
    return new SettingsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SettingsFragment instance,
      MainContract.Presenter presenter) {
    // Repeated calls overwrite the previous presenter, and a null argument is stored without a
    // check.
    instance.presenter = presenter;
  }
}
