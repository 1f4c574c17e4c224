/*
 * Supplies AstronomyApiService to the Dagger graph. get pulls a Retrofit from the stored provider
 * and hands it to ApplicationModule.provideAstronomyApiService through the null-checking proxy
 * method.
 */
package com.caldabex.inm.di;

import com.caldabex.inm.managers.astronomy.AstronomyApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_AstronomyApiServiceFactory implements Factory<AstronomyApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_AstronomyApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AstronomyApiService get() {
    // This class caches nothing, so each call builds a new proxy; any singleton reuse has to come
    // from whatever wraps this factory.
    return provideInstance(retrofitProvider);
  }

  public static AstronomyApiService provideInstance(Provider<Retrofit> retrofitProvider) {
    return proxyAstronomyApiService(retrofitProvider.get());
  }

  public static ApplicationModule_AstronomyApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_AstronomyApiServiceFactory(retrofitProvider);
  }

  public static AstronomyApiService proxyAstronomyApiService(Retrofit retrofit) {
    // If the module method returns null, this throws NullPointerException with the message instead
    // of injecting null.
    return Preconditions.checkNotNull(ApplicationModule.provideAstronomyApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
