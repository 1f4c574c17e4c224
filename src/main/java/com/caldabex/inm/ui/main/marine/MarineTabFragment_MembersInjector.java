/*
 * Sets the presenter field on a MarineTabFragment. injectMembers pulls a presenter from the
 * Provider stored at construction and hands it to the static injectPresenter. The factory calls
 * injectPresenter directly for fragments it creates itself.
 */
package com.caldabex.inm.ui.main.marine;

import com.caldabex.inm.ui.main.MainContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarineTabFragment_MembersInjector implements MembersInjector<MarineTabFragment> {
  private final Provider<MainContract.Presenter> presenterProvider;

  public MarineTabFragment_MembersInjector(Provider<MainContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MarineTabFragment> create(
      Provider<MainContract.Presenter> presenterProvider) {
    return new MarineTabFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MarineTabFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MarineTabFragment instance,
      MainContract.Presenter presenter) {
    // Overwrites any presenter already held by the fragment.
    instance.presenter = presenter;
  }
}
