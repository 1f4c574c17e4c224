/*
 * Builds MentionFragment instances with the presenter field already set. get() and provideInstance
 * create a new fragment and pass it, with a presenter taken from the Provider, to
 * MentionFragment_MembersInjector.injectPresenter. newMentionFragment only constructs the fragment
 * and sets nothing.
 */
package com.caldabex.inm.ui.main.settings;

import com.caldabex.inm.ui.main.MainContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MentionFragment_Factory implements Factory<MentionFragment> {
  private final Provider<MainContract.Presenter> presenterProvider;

  public MentionFragment_Factory(Provider<MainContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MentionFragment get() {
    return provideInstance(presenterProvider);
  }

  public static MentionFragment provideInstance(
      Provider<MainContract.Presenter> presenterProvider) {
    MentionFragment instance = new MentionFragment();
    // The provider is called once for each fragment this method builds.
    MentionFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static MentionFragment_Factory create(
      Provider<MainContract.Presenter> presenterProvider) {
    return new MentionFragment_Factory(presenterProvider);
  }

  public static MentionFragment newMentionFragment() {
    return new MentionFragment();
  }
}
