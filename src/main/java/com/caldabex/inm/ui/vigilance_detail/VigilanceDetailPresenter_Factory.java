/*
 * Builds VigilanceDetailPresenter instances with all three injected fields set. get forwards the
 * stored providers to the static provideInstance, which creates the presenter with its empty
 * constructor. It then sets model, userManager and vigilanceManager, in that order, through
 * VigilanceDetailPresenter_MembersInjector. Each get asks all three providers again, so whether
 * presenters share managers depends on how those bindings are scoped. vigilanceManager must be set
 * before any fetch method is called.
 */
package com.caldabex.inm.ui.vigilance_detail;

import com.caldabex.inm.managers.user.UserManager;
import com.caldabex.inm.managers.vigilance.VigilanceManager;
import com.caldabex.inm.ui.main.MainModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VigilanceDetailPresenter_Factory implements Factory<VigilanceDetailPresenter> {
  private final Provider<MainModel> modelProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<VigilanceManager> vigilanceManagerProvider;

  /**
   * Only stores the providers; no dependency is resolved at construction time.
   */
  public VigilanceDetailPresenter_Factory(Provider<MainModel> modelProvider,
      Provider<UserManager> userManagerProvider,
      Provider<VigilanceManager> vigilanceManagerProvider) {
    this.modelProvider = modelProvider;
    this.userManagerProvider = userManagerProvider;
    this.vigilanceManagerProvider = vigilanceManagerProvider;
  }

  @Override
  public VigilanceDetailPresenter get() {
    return provideInstance(modelProvider, userManagerProvider, vigilanceManagerProvider);
  }

  public static VigilanceDetailPresenter_Factory create(Provider<MainModel> modelProvider,
      Provider<UserManager> userManagerProvider,
      Provider<VigilanceManager> vigilanceManagerProvider) {
    return new VigilanceDetailPresenter_Factory(modelProvider, userManagerProvider, vigilanceManagerProvider);
  }

  public static VigilanceDetailPresenter provideInstance(Provider<MainModel> modelProvider,
      Provider<UserManager> userManagerProvider,
      Provider<VigilanceManager> vigilanceManagerProvider) {
    // The presenter's fields stay null until the three injections below run.
    VigilanceDetailPresenter instance = newVigilanceDetailPresenter();
    VigilanceDetailPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    VigilanceDetailPresenter_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    VigilanceDetailPresenter_MembersInjector.injectVigilanceManager(instance, vigilanceManagerProvider.get());
    return instance;
  }

  /**
   * Bare construction with no injection, so the result needs its members set before use.
   */
  public static VigilanceDetailPresenter newVigilanceDetailPresenter() {
    return new VigilanceDetailPresenter();
  }
}
