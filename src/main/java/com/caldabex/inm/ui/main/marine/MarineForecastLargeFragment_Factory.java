/*
 * Creates MarineForecastLargeFragment instances with their presenter field already set. get()
 * forwards the stored Provider to the static provideInstance, which runs the no-argument
 * constructor and then the members injector's injectPresenter. The static create wraps a Provider
 * in a new factory. newMarineForecastLargeFragment returns a bare fragment with no presenter
 * assigned.
 */
package com.caldabex.inm.ui.main.marine;

import com.caldabex.inm.ui.main.MainContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarineForecastLargeFragment_Factory implements Factory<MarineForecastLargeFragment> {
  private final Provider<MainContract.Presenter> presenterProvider;

  public MarineForecastLargeFragment_Factory(Provider<MainContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MarineForecastLargeFragment get() {
    return provideInstance(presenterProvider);
  }

  public static MarineForecastLargeFragment provideInstance(
      Provider<MainContract.Presenter> presenterProvider) {
    MarineForecastLargeFragment instance = new MarineForecastLargeFragment();
    // Injection follows construction, so the presenter is absent during the fragment's
    // constructor.
    MarineForecastLargeFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static MarineForecastLargeFragment_Factory create(
      Provider<MainContract.Presenter> presenterProvider) {
    return new MarineForecastLargeFragment_Factory(presenterProvider);
  }

  public static MarineForecastLargeFragment newMarineForecastLargeFragment() {
    return new MarineForecastLargeFragment();
  }
}
