/*
 * Sets the presenter on an already-built BmsFragment, taking it from a Provider for each
 * injection. The static injectPresenter is also called by BmsFragment_Factory, so both paths
 * assign the field the same way.
 */
package com.caldabex.inm.ui.main.bms;

import com.caldabex.inm.ui.main.MainContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BmsFragment_MembersInjector implements MembersInjector<BmsFragment> {
  private final Provider<MainContract.Presenter> presenterProvider;

  public BmsFragment_MembersInjector(Provider<MainContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BmsFragment> create(
      Provider<MainContract.Presenter> presenterProvider) {
    return new BmsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BmsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BmsFragment instance,
      MainContract.Presenter presenter) {
    // Writes the field directly, so presenter must be visible within this package rather than
    // private.
    instance.presenter = presenter;
  }
}
