/*
 * Supplies NominatimApiService to the graph: get resolves a Retrofit through the provider and
 * passes it to ApplicationModule.provideNominatimApiService via a null-checking proxy.
 */
package com.caldabex.inm.di;

import com.caldabex.inm.managers.nominatimOsm.NominatimApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_NominatimApiServiceFactory implements Factory<NominatimApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_NominatimApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NominatimApiService get() {
    // Nothing is stored between calls; each get produces a new proxy from whatever Retrofit the
    // provider returns.
    return provideInstance(retrofitProvider);
  }

  public static NominatimApiService provideInstance(Provider<Retrofit> retrofitProvider) {
    return proxyNominatimApiService(retrofitProvider.get());
  }

  public static ApplicationModule_NominatimApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_NominatimApiServiceFactory(retrofitProvider);
  }

  public static NominatimApiService proxyNominatimApiService(Retrofit retrofit) {
    // A null from the module method fails fast with NullPointerException carrying this message.
    return Preconditions.checkNotNull(ApplicationModule.provideNominatimApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
