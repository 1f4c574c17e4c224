package com.caldabex.inm.ui.main.localForecast;

import com.caldabex.inm.ui.main.MainContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ForecastFragment. Each get() constructs a new fragment, then assigns its
 * presenter through ForecastFragment_MembersInjector. Each fragment calls presenterProvider.get()
 * once, so whether fragments share a presenter is decided by the provider's binding.
 */
public final class ForecastFragment_Factory implements Factory<ForecastFragment> {
  private final Provider<MainContract.Presenter> presenterProvider;

  public ForecastFragment_Factory(Provider<MainContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ForecastFragment get() {
    return provideInstance(presenterProvider);
  }

  public static ForecastFragment_Factory create(
      Provider<MainContract.Presenter> presenterProvider) {
    return new ForecastFragment_Factory(presenterProvider);
  }

  public static ForecastFragment provideInstance(
      Provider<MainContract.Presenter> presenterProvider) {
    ForecastFragment instance = newForecastFragment();
    // The presenter is set after construction, so the fragment's constructor cannot use it.
    ForecastFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static ForecastFragment newForecastFragment() {
    return new ForecastFragment();
  }
}
