/*
 * Supplies MarineTabFragment objects with the presenter field filled in. get() and provideInstance
 * each construct a new fragment and hand it to MarineTabFragment_MembersInjector.injectPresenter
 * along with a presenter from the Provider. newMarineTabFragment returns the object without that
 * injection.
 */
package com.caldabex.inm.ui.main.marine;

import com.caldabex.inm.ui.main.MainContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarineTabFragment_Factory implements Factory<MarineTabFragment> {
  private final Provider<MainContract.Presenter> presenterProvider;

  public MarineTabFragment_Factory(Provider<MainContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MarineTabFragment get() {
    return provideInstance(presenterProvider);
  }

  public static MarineTabFragment provideInstance(
      Provider<MainContract.Presenter> presenterProvider) {
    MarineTabFragment instance = new MarineTabFragment();
    // The presenter is fetched from the provider at this moment, once per fragment built.
    MarineTabFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static MarineTabFragment_Factory create(
      Provider<MainContract.Presenter> presenterProvider) {
    return new MarineTabFragment_Factory(presenterProvider);
  }

  public static MarineTabFragment newMarineTabFragment() {
    return new MarineTabFragment();
  }
}
