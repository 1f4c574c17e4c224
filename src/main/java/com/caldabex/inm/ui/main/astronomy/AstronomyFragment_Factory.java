/*
 * Dagger factory that builds an AstronomyFragment and sets its presenter. get() delegates to
 * provideInstance, which creates a new fragment on every call and passes one presenter from the
 * provider to AstronomyFragment_MembersInjector.injectPresenter. newAstronomyFragment returns a
 * fragment with no presenter set.
 */
package com.caldabex.inm.ui.main.astronomy;

import com.caldabex.inm.ui.main.MainContract;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AstronomyFragment_Factory implements Factory<AstronomyFragment> {
  /**
   * Queried once for each fragment built. Whether it hands back the same presenter each time is up
   * to the provider.
   */
  private final Provider<MainContract.Presenter> presenterProvider;

  public AstronomyFragment_Factory(Provider<MainContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AstronomyFragment get() {
    return provideInstance(presenterProvider);
  }

  public static AstronomyFragment_Factory create(
      Provider<MainContract.Presenter> presenterProvider) {
    return new AstronomyFragment_Factory(presenterProvider);
  }

  public static AstronomyFragment newAstronomyFragment() {
    return new AstronomyFragment();
  }

  public static AstronomyFragment provideInstance(
      Provider<MainContract.Presenter> presenterProvider) {
    AstronomyFragment instance = new AstronomyFragment();
    AstronomyFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }
}
