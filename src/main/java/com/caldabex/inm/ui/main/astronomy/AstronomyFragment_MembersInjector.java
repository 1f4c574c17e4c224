/*
 * Dagger members injector that sets the presenter field of an existing AstronomyFragment.
 * injectMembers fetches a presenter from the stored provider and hands it to injectPresenter,
 * which the factory also calls directly for newly built fragments.
 */
package com.caldabex.inm.ui.main.astronomy;

import com.caldabex.inm.ui.main.MainContract;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AstronomyFragment_MembersInjector implements MembersInjector<AstronomyFragment> {
  private final Provider<MainContract.Presenter> presenterProvider;

  public AstronomyFragment_MembersInjector(Provider<MainContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AstronomyFragment> create(
      Provider<MainContract.Presenter> presenterProvider) {
    return new AstronomyFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AstronomyFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AstronomyFragment instance, MainContract.Presenter presenter) {
    // This is a direct field write, so presenter must stay visible to this package.
    instance.presenter = presenter;
  }
}
