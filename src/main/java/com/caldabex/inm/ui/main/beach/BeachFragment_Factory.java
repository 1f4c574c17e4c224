/*
 * Dagger factory for BeachFragment. get() calls provideInstance, which builds a new fragment each
 * time and injects one presenter from the provider through
 * BeachFragment_MembersInjector.injectPresenter. newBeachFragment skips injection, so its
 * presenter stays unset until injectMembers or injectPresenter runs.
 */
package com.caldabex.inm.ui.main.beach;

import com.caldabex.inm.ui.main.MainContract;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class BeachFragment_Factory implements Factory<BeachFragment> {
  private final Provider<MainContract.Presenter> presenterProvider;

  public BeachFragment_Factory(Provider<MainContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public BeachFragment get() {
    return provideInstance(presenterProvider);
  }

  public static BeachFragment_Factory create(Provider<MainContract.Presenter> presenterProvider) {
    return new BeachFragment_Factory(presenterProvider);
  }

  public static BeachFragment newBeachFragment() {
    return new BeachFragment();
  }

  public static BeachFragment provideInstance(Provider<MainContract.Presenter> presenterProvider) {
    // Construction comes before injection, so the fragment is returned with its presenter already
    // set.
    BeachFragment instance = new BeachFragment();
    BeachFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }
}
