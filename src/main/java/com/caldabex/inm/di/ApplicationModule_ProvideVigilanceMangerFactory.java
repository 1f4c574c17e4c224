/*
 * Supplies a VigilanceManager from three providers: a Context, a Retrofit and a
 * VigilanceApiService. They feed the static ApplicationModule.provideVigilanceManager. The path is
 * get, then provideInstance, which resolves all three, then proxyProvideVigilanceManger, which
 * makes the call and rejects null. The Retrofit reaches the manager directly and also through the
 * API service's own provider.
 */
package com.caldabex.inm.di;

import android.content.Context;

import com.caldabex.inm.managers.vigilance.VigilanceApiService;
import com.caldabex.inm.managers.vigilance.VigilanceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideVigilanceMangerFactory
    implements Factory<VigilanceManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<VigilanceApiService> vigilanceApiServiceProvider;

  public ApplicationModule_ProvideVigilanceMangerFactory(
      Provider<Context> contextProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<VigilanceApiService> vigilanceApiServiceProvider) {
    this.contextProvider = contextProvider;
    this.retrofitProvider = retrofitProvider;
    this.vigilanceApiServiceProvider = vigilanceApiServiceProvider;
  }

  public static ApplicationModule_ProvideVigilanceMangerFactory create(
      Provider<Context> contextProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<VigilanceApiService> vigilanceApiServiceProvider) {
    return new ApplicationModule_ProvideVigilanceMangerFactory(contextProvider, retrofitProvider, vigilanceApiServiceProvider);
  }

  public static VigilanceManager provideInstance(
      Provider<Context> contextProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<VigilanceApiService> vigilanceApiServiceProvider) {
    // Arguments are evaluated left to right, so the Context is resolved first, then the Retrofit,
    // then the API service. Any provider that throws stops the later ones from running.
    return proxyProvideVigilanceManger(contextProvider.get(), retrofitProvider.get(), vigilanceApiServiceProvider.get());
  }

  public static VigilanceManager proxyProvideVigilanceManger(Context context, Retrofit retrofit,
      VigilanceApiService vigilanceApiService) {
    // A null result from the module method throws a NullPointerException, so a VigilanceManager is
    // never handed out as null.
    return Preconditions.checkNotNull(
        ApplicationModule.provideVigilanceManager(context, retrofit, vigilanceApiService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public VigilanceManager get() {
    return provideInstance(contextProvider, retrofitProvider, vigilanceApiServiceProvider);
  }
}
