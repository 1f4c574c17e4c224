/*
 * Builds a MarineForecastFragment and fills its presenter field from the Provider held since
 * construction. Both get() and the static provideInstance create a new fragment on each call and
 * pass it to the members injector's injectPresenter. newMarineForecastFragment skips that step, so
 * its result carries no presenter until something injects one.
 */
package com.caldabex.inm.ui.main.marine;

import com.caldabex.inm.ui.main.MainContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarineForecastFragment_Factory implements Factory<MarineForecastFragment> {
  private final Provider<MainContract.Presenter> presenterProvider;

  public MarineForecastFragment_Factory(Provider<MainContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MarineForecastFragment get() {
    return provideInstance(presenterProvider);
  }

  public static MarineForecastFragment provideInstance(
      Provider<MainContract.Presenter> presenterProvider) {
    MarineForecastFragment instance = new MarineForecastFragment();
    // The provider is asked for a presenter on each build, so whether fragments share one
    // presenter rests with that provider.
    MarineForecastFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static MarineForecastFragment_Factory create(
      Provider<MainContract.Presenter> presenterProvider) {
    return new MarineForecastFragment_Factory(presenterProvider);
  }

  public static MarineForecastFragment newMarineForecastFragment() {
    return new MarineForecastFragment();
  }
}
