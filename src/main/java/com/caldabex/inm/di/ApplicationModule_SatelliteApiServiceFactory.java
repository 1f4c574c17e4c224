/*
 * Builds a SatelliteApiService from a provider of Retrofit through the static
 * ApplicationModule.provideSatelliteApiService. The path is get, then provideInstance, then
 * proxySatelliteApiService. A null result is rejected.
 */
package com.caldabex.inm.di;

import com.caldabex.inm.managers.satellite.SatelliteApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_SatelliteApiServiceFactory
    implements Factory<SatelliteApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_SatelliteApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ApplicationModule_SatelliteApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_SatelliteApiServiceFactory(retrofitProvider);
  }

  public static SatelliteApiService provideInstance(Provider<Retrofit> retrofitProvider) {
    // One Retrofit lookup is made per call, and the factory itself caches nothing.
    return proxySatelliteApiService(retrofitProvider.get());
  }

  public static SatelliteApiService proxySatelliteApiService(Retrofit retrofit) {
    // This throws a NullPointerException with the message below if the module method yields null.
    return Preconditions.checkNotNull(
        ApplicationModule.provideSatelliteApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SatelliteApiService get() {
    return provideInstance(retrofitProvider);
  }
}
