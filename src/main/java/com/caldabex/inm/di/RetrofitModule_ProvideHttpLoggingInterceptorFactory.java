/*
 * Supplies the HTTP logging interceptor by calling provideHttpLoggingInterceptor on a held
 * RetrofitModule. It takes no other dependencies, and its result is checked for null.
 */
package com.caldabex.inm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class RetrofitModule_ProvideHttpLoggingInterceptorFactory
    implements Factory<HttpLoggingInterceptor> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideHttpLoggingInterceptorFactory(RetrofitModule module) {
    this.module = module;
  }

  public static RetrofitModule_ProvideHttpLoggingInterceptorFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvideHttpLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor provideInstance(RetrofitModule module) {
    // The path needs no provider lookups; it only forwards the module.
    return proxyProvideHttpLoggingInterceptor(module);
  }

  public static HttpLoggingInterceptor proxyProvideHttpLoggingInterceptor(RetrofitModule instance) {
    // Each call runs the module method again and throws a NullPointerException if it returns null.
    return Preconditions.checkNotNull(
        instance.provideHttpLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideInstance(module);
  }
}
