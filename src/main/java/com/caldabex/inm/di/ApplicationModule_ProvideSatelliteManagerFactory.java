/*
 * Supplies a SatelliteManager by resolving a SatelliteApiService from its one provider and passing
 * it to the static ApplicationModule.provideSatelliteManager. The path is get, then
 * provideInstance, then proxyProvideSatelliteManager. The factory keeps no result between calls.
 */
package com.caldabex.inm.di;

import com.caldabex.inm.managers.satellite.SatelliteApiService;
import com.caldabex.inm.managers.satellite.SatelliteManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSatelliteManagerFactory
    implements Factory<SatelliteManager> {
  private final Provider<SatelliteApiService> satelliteApiServiceProvider;

  public ApplicationModule_ProvideSatelliteManagerFactory(
      Provider<SatelliteApiService> satelliteApiServiceProvider) {
    this.satelliteApiServiceProvider = satelliteApiServiceProvider;
  }

  public static ApplicationModule_ProvideSatelliteManagerFactory create(
      Provider<SatelliteApiService> satelliteApiServiceProvider) {
    return new ApplicationModule_ProvideSatelliteManagerFactory(satelliteApiServiceProvider);
  }

  public static SatelliteManager provideInstance(
      Provider<SatelliteApiService> satelliteApiServiceProvider) {
    // The service is resolved anew on every call, so whatever scoping its provider applies decides
    // whether managers share one service.
    return proxyProvideSatelliteManager(satelliteApiServiceProvider.get());
  }

  public static SatelliteManager proxyProvideSatelliteManager(
      SatelliteApiService satelliteApiService) {
    // If the module method returns null, this throws a NullPointerException instead of passing
    // null on.
    return Preconditions.checkNotNull(
        ApplicationModule.provideSatelliteManager(satelliteApiService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SatelliteManager get() {
    // The same provider field is used on every call.
    return provideInstance(satelliteApiServiceProvider);
  }
}
