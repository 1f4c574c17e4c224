/*
 * Assigns a presenter to a MentionFragment. injectMembers gets one from the stored Provider on
 * each call and forwards it to the static injectPresenter, which the factory also uses when
 * creating a fragment.
 */
package com.caldabex.inm.ui.main.settings;

import com.caldabex.inm.ui.main.MainContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MentionFragment_MembersInjector implements MembersInjector<MentionFragment> {
  private final Provider<MainContract.Presenter> presenterProvider;

  public MentionFragment_MembersInjector(Provider<MainContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MentionFragment> create(
      Provider<MainContract.Presenter> presenterProvider) {
    return new MentionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MentionFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MentionFragment instance,
      MainContract.Presenter presenter) {
    // A direct field write, done with no null check, that replaces any existing presenter.
    instance.presenter = presenter;
  }
}
