/*
 * Dagger factory for BmsFragment. Each get() builds a new fragment with its no-argument
 * constructor, then sets its presenter through BmsFragment_MembersInjector. Each fragment calls
 * presenterProvider.get() once, so whether fragments share a presenter depends on that provider.
 */
package com.caldabex.inm.ui.main.bms;

import com.caldabex.inm.ui.main.MainContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BmsFragment_Factory implements Factory<BmsFragment> {
  private final Provider<MainContract.Presenter> presenterProvider;

  public BmsFragment_Factory(Provider<MainContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public BmsFragment get() {
    return provideInstance(presenterProvider);
  }

  public static BmsFragment_Factory create(Provider<MainContract.Presenter> presenterProvider) {
    return new BmsFragment_Factory(presenterProvider);
  }

  public static BmsFragment provideInstance(
      Provider<MainContract.Presenter> presenterProvider) {
    BmsFragment instance = newBmsFragment();
    // Injection happens after construction, so the fragment's constructor cannot use the
    // presenter.
    BmsFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static BmsFragment newBmsFragment() {
    return new BmsFragment();
  }
}
