/*
 * Supplies AstronomyManager. get first resolves the AstronomyApiService through its provider, then
 * passes it to ApplicationModule.provideAstronomyManager. The result is null-checked before it is
 * returned.
 */
package com.caldabex.inm.di;

import com.caldabex.inm.managers.astronomy.AstronomyApiService;
import com.caldabex.inm.managers.astronomy.AstronomyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAstronomyManagerFactory implements Factory<AstronomyManager> {
  /**
   * Resolving this provider may in turn ask a Retrofit provider for its instance, because the
   * service is built from Retrofit.
   */
  private final Provider<AstronomyApiService> astronomyApiServiceProvider;

  public ApplicationModule_ProvideAstronomyManagerFactory(
      Provider<AstronomyApiService> astronomyApiServiceProvider) {
    this.astronomyApiServiceProvider = astronomyApiServiceProvider;
  }

  @Override
  public AstronomyManager get() {
    return provideInstance(astronomyApiServiceProvider);
  }

  public static AstronomyManager provideInstance(Provider<AstronomyApiService> astronomyApiServiceProvider) {
    // The service is fetched at call time, not when the factory is built, so no dependency is
    // created until get runs.
    return proxyProvideAstronomyManager(astronomyApiServiceProvider.get());
  }

  public static ApplicationModule_ProvideAstronomyManagerFactory create(
      Provider<AstronomyApiService> astronomyApiServiceProvider) {
    return new ApplicationModule_ProvideAstronomyManagerFactory(astronomyApiServiceProvider);
  }

  public static AstronomyManager proxyProvideAstronomyManager(AstronomyApiService astronomyApiService) {
    // A null manager from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(ApplicationModule.provideAstronomyManager(astronomyApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
