/*
 * Puts a presenter into the presenter field of a MarineForecastLargeFragment. The instance path,
 * injectMembers, draws a presenter from the Provider given to the constructor or to create. The
 * static path, injectPresenter, takes the presenter directly, and the factory uses it while
 * building new fragments.
 */
package com.caldabex.inm.ui.main.marine;

import com.caldabex.inm.ui.main.MainContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarineForecastLargeFragment_MembersInjector implements MembersInjector<MarineForecastLargeFragment> {
  private final Provider<MainContract.Presenter> presenterProvider;

  public MarineForecastLargeFragment_MembersInjector(
      Provider<MainContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MarineForecastLargeFragment> create(
      Provider<MainContract.Presenter> presenterProvider) {
    return new MarineForecastLargeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MarineForecastLargeFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MarineForecastLargeFragment instance,
      MainContract.Presenter presenter) {
    // A direct field write with no null check, so a null presenter is stored as is.
    instance.presenter = presenter;
  }
}
