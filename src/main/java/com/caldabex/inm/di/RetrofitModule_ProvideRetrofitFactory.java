/*
 * Supplies the Retrofit instance by resolving an OkHttpClient from its provider and passing it to
 * provideRetrofit on a held RetrofitModule. The path is get, then provideInstance, then
 * proxyProvideRetrofit, which rejects null.
 */
package com.caldabex.inm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitModule_ProvideRetrofitFactory(
      RetrofitModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static RetrofitModule_ProvideRetrofitFactory create(
      RetrofitModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitModule_ProvideRetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit provideInstance(
      RetrofitModule module, Provider<OkHttpClient> okHttpClientProvider) {
    // One OkHttpClient lookup is made per call, and this factory stores no result.
    return proxyProvideRetrofit(module, okHttpClientProvider.get());
  }

  public static Retrofit proxyProvideRetrofit(RetrofitModule instance, OkHttpClient okHttpClient) {
    // A null result from the module throws a NullPointerException instead of being returned.
    return Preconditions.checkNotNull(
        instance.provideRetrofit(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, okHttpClientProvider);
  }
}
