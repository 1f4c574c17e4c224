/*
 * Supplies BeachApiService: each get asks the provider for a Retrofit and passes it to
 * ApplicationModule.provideBeachApiService, rejecting a null result.
 */
package com.caldabex.inm.di;

import com.caldabex.inm.managers.beach.BeachApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_BeachApiServiceFactory implements Factory<BeachApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_BeachApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BeachApiService get() {
    // Delegates to the static path, so callers holding only a Provider can reach the same logic
    // without an instance.
    return provideInstance(retrofitProvider);
  }

  public static BeachApiService provideInstance(Provider<Retrofit> retrofitProvider) {
    return proxyBeachApiService(retrofitProvider.get());
  }

  public static ApplicationModule_BeachApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_BeachApiServiceFactory(retrofitProvider);
  }

  public static BeachApiService proxyBeachApiService(Retrofit retrofit) {
    // A null result throws NullPointerException here rather than reaching the injection site.
    return Preconditions.checkNotNull(ApplicationModule.provideBeachApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
