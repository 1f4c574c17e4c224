/*
 * Supplies BeachManager by resolving BeachApiService through its provider and handing it to
 * ApplicationModule.provideBeachManager. The returned manager is null-checked before it leaves the
 * factory.
 */
package com.caldabex.inm.di;

import com.caldabex.inm.managers.beach.BeachApiService;
import com.caldabex.inm.managers.beach.BeachManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideBeachManagerFactory implements Factory<BeachManager> {
  /**
   * Resolving this provider may itself build a service proxy from Retrofit, so a BeachManager
   * lookup can pull in the Retrofit binding.
   */
  private final Provider<BeachApiService> beachApiServiceProvider;

  public ApplicationModule_ProvideBeachManagerFactory(
      Provider<BeachApiService> beachApiServiceProvider) {
    this.beachApiServiceProvider = beachApiServiceProvider;
  }

  @Override
  public BeachManager get() {
    // No caching occurs here; each call constructs a new BeachManagerImpl around whatever service
    // the provider returns.
    return provideInstance(beachApiServiceProvider);
  }

  public static BeachManager provideInstance(Provider<BeachApiService> beachApiServiceProvider) {
    return proxyProvideBeachManager(beachApiServiceProvider.get());
  }

  public static ApplicationModule_ProvideBeachManagerFactory create(
      Provider<BeachApiService> beachApiServiceProvider) {
    return new ApplicationModule_ProvideBeachManagerFactory(beachApiServiceProvider);
  }

  public static BeachManager proxyProvideBeachManager(BeachApiService beachApiService) {
    // A null from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(ApplicationModule.provideBeachManager(beachApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
