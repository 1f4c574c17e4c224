/*
 * Supplies LocalForecastManager from three providers: Context, Retrofit and
 * LocalForecastApiService. get resolves them in that order and passes them to
 * ApplicationModule.provideLocalForecastManager. The result is null-checked. The factory holds
 * only providers, so construction is deferred until get is called.
 */
package com.caldabex.inm.di;

import android.content.Context;

import com.caldabex.inm.managers.localForecast.LocalForecastApiService;
import com.caldabex.inm.managers.localForecast.LocalForecastManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideLocalPrevisionManagerFactory implements Factory<LocalForecastManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Its value is itself built from Retrofit, so one get can reach the Retrofit binding both
   * directly and through this service.
   */
  private final Provider<LocalForecastApiService> localForecastApiServiceProvider;

  public ApplicationModule_ProvideLocalPrevisionManagerFactory(Provider<Context> contextProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<LocalForecastApiService> localForecastApiServiceProvider) {
    this.contextProvider = contextProvider;
    this.retrofitProvider = retrofitProvider;
    this.localForecastApiServiceProvider = localForecastApiServiceProvider;
  }

  @Override
  public LocalForecastManager get() {
    // Instance and static paths share one implementation, so both resolve dependencies the same
    // way.
    return provideInstance(contextProvider, retrofitProvider, localForecastApiServiceProvider);
  }

  public static LocalForecastManager provideInstance(Provider<Context> contextProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<LocalForecastApiService> localForecastApiServiceProvider) {
    // Arguments are evaluated left to right: Context first, then Retrofit, then the service. If
    // the Retrofit binding were unscoped, the manager's Retrofit and the one behind its service
    // would be two separate objects.
    return proxyProvideLocalPrevisionManager(contextProvider.get(), retrofitProvider.get(), localForecastApiServiceProvider.get());
  }

  public static ApplicationModule_ProvideLocalPrevisionManagerFactory create(
      Provider<Context> contextProvider, Provider<Retrofit> retrofitProvider,
      Provider<LocalForecastApiService> localForecastApiServiceProvider) {
    // Only stores the providers; nothing is resolved until get or provideInstance runs.
    return new ApplicationModule_ProvideLocalPrevisionManagerFactory(contextProvider, retrofitProvider, localForecastApiServiceProvider);
  }

  public static LocalForecastManager proxyProvideLocalPrevisionManager(Context context,
      Retrofit retrofit, LocalForecastApiService localForecastApiService) {
    // A null from provideLocalForecastManager throws NullPointerException with this message.
    return Preconditions.checkNotNull(ApplicationModule.provideLocalForecastManager(context, retrofit, localForecastApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
