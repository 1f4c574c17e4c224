/*
 * Dagger members injector for an already constructed BeachFragment. injectMembers takes a
 * presenter from the provider and passes it to the static injectPresenter, the same method
 * BeachFragment_Factory uses.
 */
package com.caldabex.inm.ui.main.beach;

import com.caldabex.inm.ui.main.MainContract;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class BeachFragment_MembersInjector implements MembersInjector<BeachFragment> {
  private final Provider<MainContract.Presenter> presenterProvider;

  public BeachFragment_MembersInjector(Provider<MainContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BeachFragment> create(
      Provider<MainContract.Presenter> presenterProvider) {
    return new BeachFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BeachFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BeachFragment instance, MainContract.Presenter presenter) {
    // This is a plain assignment with no check, so a null presenter from the provider is stored as
    // is.
    instance.presenter = presenter;
  }
}
