/*
 * Supplies a HeaderInterceptor by calling the instance method provideHeaderInterceptor on a held
 * RetrofitModule. It passes in a Context and a UserManager from two providers. The path is get,
 * then provideInstance, which resolves both providers, then proxyProvideHeaderInterceptor, which
 * calls the module and rejects null. The factory keeps no interceptor between calls.
 */
package com.caldabex.inm.di;

import android.content.Context;

import com.caldabex.inm.managers.user.UserManager;
import com.caldabex.inm.managers.ws.HeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitModule_ProvideHeaderInterceptorFactory
    implements Factory<HeaderInterceptor> {
  /**
   * The module instance is needed because provideHeaderInterceptor is an instance method, unlike
   * the static ApplicationModule methods.
   */
  private final RetrofitModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UserManager> userManagerProvider;

  public RetrofitModule_ProvideHeaderInterceptorFactory(
      RetrofitModule module,
      Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static RetrofitModule_ProvideHeaderInterceptorFactory create(
      RetrofitModule module,
      Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider) {
    return new RetrofitModule_ProvideHeaderInterceptorFactory(module, contextProvider, userManagerProvider);
  }

  public static HeaderInterceptor provideInstance(
      RetrofitModule module,
      Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider) {
    // The Context is resolved before the UserManager, once each per call.
    return proxyProvideHeaderInterceptor(module, contextProvider.get(), userManagerProvider.get());
  }

  public static HeaderInterceptor proxyProvideHeaderInterceptor(RetrofitModule instance,
      Context context, UserManager userManager) {
    // A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideHeaderInterceptor(context, userManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HeaderInterceptor get() {
    // All three fields are fixed at construction, so repeated calls use the same module and
    // providers.
    return provideInstance(module, contextProvider, userManagerProvider);
  }
}
