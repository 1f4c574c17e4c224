/*
 * Sets the three injected fields on a VigilanceDetailPresenter that already exists. injectMembers
 * pulls one value from each provider and writes model, userManager, then vigilanceManager.
 * VigilanceDetailPresenter_Factory calls the same static inject methods, so building through the
 * factory and injecting later set the fields identically.
 */
package com.caldabex.inm.ui.vigilance_detail;

import com.caldabex.inm.managers.user.UserManager;
import com.caldabex.inm.managers.vigilance.VigilanceManager;
import com.caldabex.inm.ui.main.MainModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VigilanceDetailPresenter_MembersInjector implements MembersInjector<VigilanceDetailPresenter> {
  private final Provider<MainModel> modelProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<VigilanceManager> vigilanceManagerProvider;

  public VigilanceDetailPresenter_MembersInjector(Provider<MainModel> modelProvider,
      Provider<UserManager> userManagerProvider,
      Provider<VigilanceManager> vigilanceManagerProvider) {
    this.modelProvider = modelProvider;
    this.userManagerProvider = userManagerProvider;
    this.vigilanceManagerProvider = vigilanceManagerProvider;
  }

  public static MembersInjector<VigilanceDetailPresenter> create(
      Provider<MainModel> modelProvider, Provider<UserManager> userManagerProvider,
      Provider<VigilanceManager> vigilanceManagerProvider) {
    return new VigilanceDetailPresenter_MembersInjector(modelProvider, userManagerProvider, vigilanceManagerProvider);
  }

  /**
   * Calling this twice on the same presenter replaces all three fields with fresh provider values.
   */
  @Override
  public void injectMembers(VigilanceDetailPresenter instance) {
    injectModel(instance, modelProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectVigilanceManager(instance, vigilanceManagerProvider.get());
  }

  /**
   * Each static setter writes a package-visible field directly, which is why this class shares the
   * presenter's package; any value already there is replaced.
   */
  public static void injectModel(VigilanceDetailPresenter instance, MainModel model) {
    instance.model = model;
  }

  public static void injectUserManager(VigilanceDetailPresenter instance,
      UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectVigilanceManager(VigilanceDetailPresenter instance,
      VigilanceManager vigilanceManager) {
    instance.vigilanceManager = vigilanceManager;
  }
}
