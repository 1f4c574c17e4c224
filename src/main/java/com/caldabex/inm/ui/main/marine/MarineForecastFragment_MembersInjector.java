/*
 * Assigns a presenter to a MarineForecastFragment that already exists. injectMembers asks the
 * stored Provider for a presenter on every call and then delegates to the static injectPresenter.
 * The factory calls injectPresenter itself when it builds a fragment.
 */
package com.caldabex.inm.ui.main.marine;

import com.caldabex.inm.ui.main.MainContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarineForecastFragment_MembersInjector implements MembersInjector<MarineForecastFragment> {
  private final Provider<MainContract.Presenter> presenterProvider;

  public MarineForecastFragment_MembersInjector(
      Provider<MainContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MarineForecastFragment> create(
      Provider<MainContract.Presenter> presenterProvider) {
    return new MarineForecastFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MarineForecastFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MarineForecastFragment instance,
      MainContract.Presenter presenter) {
    // This is a plain field write, so the field cannot be private, and calling again replaces the
    // earlier presenter.
    instance.presenter = presenter;
  }
}
