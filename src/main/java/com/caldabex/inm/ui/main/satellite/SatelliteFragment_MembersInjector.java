/*
 * Fills the presenter field of a SatelliteFragment. injectMembers asks the Provider kept from
 * construction for a presenter and passes it to the static injectPresenter. The factory also calls
 * injectPresenter directly after it creates a fragment.
 */
package com.caldabex.inm.ui.main.satellite;

import com.caldabex.inm.ui.main.MainContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SatelliteFragment_MembersInjector implements MembersInjector<SatelliteFragment> {
  private final Provider<MainContract.Presenter> presenterProvider;

  public SatelliteFragment_MembersInjector(Provider<MainContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SatelliteFragment> create(
      Provider<MainContract.Presenter> presenterProvider) {
    return new SatelliteFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SatelliteFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SatelliteFragment instance,
      MainContract.Presenter presenter) {
    // The field is written directly, so it must not be private, and any presenter already there is
    // replaced.
    instance.presenter = presenter;
  }
}
