/*
 * Supplies MarineApiService: get takes a Retrofit from its provider and calls
 * ApplicationModule.provideMarineApiService, refusing a null return.
 */
package com.caldabex.inm.di;

import com.caldabex.inm.managers.marine.MarineApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_MarineApiServiceFactory implements Factory<MarineApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_MarineApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MarineApiService get() {
    // No memoisation happens here, so each call creates a fresh service proxy.
    return provideInstance(retrofitProvider);
  }

  public static MarineApiService provideInstance(Provider<Retrofit> retrofitProvider) {
    return proxyMarineApiService(retrofitProvider.get());
  }

  public static ApplicationModule_MarineApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_MarineApiServiceFactory(retrofitProvider);
  }

  public static MarineApiService proxyMarineApiService(Retrofit retrofit) {
    // checkNotNull throws NullPointerException with this message if the module method yields null.
    return Preconditions.checkNotNull(ApplicationModule.provideMarineApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
