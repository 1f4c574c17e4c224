package com.caldabex.inm.ui.main.localForecast;

import com.caldabex.inm.ui.main.MainContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter on an existing ForecastFragment, taking it from the Provider on each
 * injectMembers call. ForecastFragment_Factory reuses the static injectPresenter, so both paths
 * set the field the same way.
 */
public final class ForecastFragment_MembersInjector implements MembersInjector<ForecastFragment> {
  private final Provider<MainContract.Presenter> presenterProvider;

  public ForecastFragment_MembersInjector(Provider<MainContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ForecastFragment> create(
      Provider<MainContract.Presenter> presenterProvider) {
    return new ForecastFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ForecastFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ForecastFragment instance,
      MainContract.Presenter presenter) {
    // Direct field access requires presenter to be visible within this package.
    instance.presenter = presenter;
  }
}
