/*
 * Produces SatelliteFragment objects with their presenter field set. get() hands the stored
 * Provider to provideInstance. That method constructs the fragment and then calls
 * SatelliteFragment_MembersInjector.injectPresenter. newSatelliteFragment returns a fragment with
 * no presenter, which then has to be injected separately.
 */
package com.caldabex.inm.ui.main.satellite;

import com.caldabex.inm.ui.main.MainContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SatelliteFragment_Factory implements Factory<SatelliteFragment> {
  private final Provider<MainContract.Presenter> presenterProvider;

  public SatelliteFragment_Factory(Provider<MainContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SatelliteFragment get() {
    return provideInstance(presenterProvider);
  }

  public static SatelliteFragment provideInstance(
      Provider<MainContract.Presenter> presenterProvider) {
    SatelliteFragment instance = new SatelliteFragment();
    // Because injection follows the constructor, the presenter field is still unset while the
    // constructor runs.
    SatelliteFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static SatelliteFragment_Factory create(
      Provider<MainContract.Presenter> presenterProvider) {
    return new SatelliteFragment_Factory(presenterProvider);
  }

  public static SatelliteFragment newSatelliteFragment() {
    return new SatelliteFragment();
  }
}
