/*
 * Supplies a UserManager from the argument-free ApplicationModule.provideUserManager, with a null
 * check on the result.
 */
package com.caldabex.inm.di;

import com.caldabex.inm.managers.user.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideUserMangerFactory implements Factory<UserManager> {
  /**
   * The factory holds no fields, so one shared instance is enough and create returns it every
   * time.
   */
  private static final ApplicationModule_ProvideUserMangerFactory INSTANCE =
      new ApplicationModule_ProvideUserMangerFactory();

  public static ApplicationModule_ProvideUserMangerFactory create() {
    return INSTANCE;
  }

  public static UserManager provideInstance() {
    return proxyProvideUserManger();
  }

  public static UserManager proxyProvideUserManger() {
    // This throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNull(
        ApplicationModule.provideUserManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserManager get() {
    return provideInstance();
  }
}
