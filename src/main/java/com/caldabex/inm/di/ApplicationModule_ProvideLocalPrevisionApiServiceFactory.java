/*
 * Supplies LocalForecastApiService by taking a Retrofit from the provider and calling
 * ApplicationModule.provideLocalForecastApiService, which runs retrofit.create for the interface.
 * A null result is rejected.
 */
package com.caldabex.inm.di;

import com.caldabex.inm.managers.localForecast.LocalForecastApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideLocalPrevisionApiServiceFactory implements Factory<LocalForecastApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideLocalPrevisionApiServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LocalForecastApiService get() {
    // Each call goes back through the provider and the module method, so repeated calls return
    // distinct proxies unless the caller caches them.
    return provideInstance(retrofitProvider);
  }

  public static LocalForecastApiService provideInstance(Provider<Retrofit> retrofitProvider) {
    return proxyProvideLocalPrevisionApiService(retrofitProvider.get());
  }

  public static ApplicationModule_ProvideLocalPrevisionApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideLocalPrevisionApiServiceFactory(retrofitProvider);
  }

  public static LocalForecastApiService proxyProvideLocalPrevisionApiService(Retrofit retrofit) {
    // The module method invoked is provideLocalForecastApiService; if it returns null, a
    // NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(ApplicationModule.provideLocalForecastApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
