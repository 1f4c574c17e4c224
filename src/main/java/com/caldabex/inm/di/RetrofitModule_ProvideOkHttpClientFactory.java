/*
 * Supplies the OkHttpClient by resolving the logging interceptor and the header interceptor from
 * two providers. It passes them to provideOkHttpClient on a held RetrofitModule. The path is get,
 * then provideInstance, then proxyProvideOkHttpClient. The proxy rejects a null client. The
 * factory stores no client, so reuse depends on how this factory itself is wrapped.
 */
package com.caldabex.inm.di;

import com.caldabex.inm.managers.ws.HeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class RetrofitModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final RetrofitModule module;

  /**
   * This provider supplies the interceptor that is added first to the client, ahead of the header
   * interceptor.
   */
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  public RetrofitModule_ProvideOkHttpClientFactory(
      RetrofitModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
  }

  public static RetrofitModule_ProvideOkHttpClientFactory create(
      RetrofitModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider) {
    return new RetrofitModule_ProvideOkHttpClientFactory(module, httpLoggingInterceptorProvider, headerInterceptorProvider);
  }

  public static OkHttpClient provideInstance(
      RetrofitModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider) {
    // The logging interceptor is resolved before the header interceptor, which matches the
    // parameter order of the module method.
    return proxyProvideOkHttpClient(module, httpLoggingInterceptorProvider.get(), headerInterceptorProvider.get());
  }

  public static OkHttpClient proxyProvideOkHttpClient(RetrofitModule instance,
      HttpLoggingInterceptor httpLoggingInterceptor, HeaderInterceptor headerInterceptor) {
    // This throws a NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(httpLoggingInterceptor, headerInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttpClient get() {
    // Each call reads both providers again and builds through the module.
    return provideInstance(module, httpLoggingInterceptorProvider, headerInterceptorProvider);
  }
}
