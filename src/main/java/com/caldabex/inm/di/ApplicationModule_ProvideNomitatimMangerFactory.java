/*
 * Supplies a NominatimManager by taking a Context and a NominatimApiService from two injected
 * providers and passing them to the static ApplicationModule.provideNominatimManager. The call
 * path is get, then provideInstance, which resolves both providers, then
 * proxyProvideNomitatimManger, which calls the module method and rejects a null result. The
 * factory stores no result, so every get call runs the module method again.
 */
package com.caldabex.inm.di;

import android.content.Context;

import com.caldabex.inm.managers.nominatimOsm.NominatimApiService;
import com.caldabex.inm.managers.nominatimOsm.NominatimManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideNomitatimMangerFactory
    implements Factory<NominatimManager> {
  private final Provider<Context> contextProvider;

  private final Provider<NominatimApiService> nominatimApiServiceProvider;

  public ApplicationModule_ProvideNomitatimMangerFactory(
      Provider<Context> contextProvider,
      Provider<NominatimApiService> nominatimApiServiceProvider) {
    this.contextProvider = contextProvider;
    this.nominatimApiServiceProvider = nominatimApiServiceProvider;
  }

  public static ApplicationModule_ProvideNomitatimMangerFactory create(
      Provider<Context> contextProvider,
      Provider<NominatimApiService> nominatimApiServiceProvider) {
    return new ApplicationModule_ProvideNomitatimMangerFactory(contextProvider, nominatimApiServiceProvider);
  }

  public static NominatimManager provideInstance(
      Provider<Context> contextProvider,
      Provider<NominatimApiService> nominatimApiServiceProvider) {
    // Each call runs one get on each provider, the Context first and then the API service.
    return proxyProvideNomitatimManger(contextProvider.get(), nominatimApiServiceProvider.get());
  }

  public static NominatimManager proxyProvideNomitatimManger(Context context,
      NominatimApiService nominatimApiService) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // method returns null, so a caller never receives null.
    return Preconditions.checkNotNull(
        ApplicationModule.provideNominatimManager(context, nominatimApiService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NominatimManager get() {
    return provideInstance(contextProvider, nominatimApiServiceProvider);
  }
}
