/*
 * Builds a VigilanceApiService by resolving a Retrofit from its provider and passing it to the
 * static ApplicationModule.provideVigilanceApiService. The path is get, then provideInstance, then
 * proxyProvideVigilanceApiService. No service is stored here.
 */
package com.caldabex.inm.di;

import com.caldabex.inm.managers.vigilance.VigilanceApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideVigilanceApiServiceFactory
    implements Factory<VigilanceApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideVigilanceApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ApplicationModule_ProvideVigilanceApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideVigilanceApiServiceFactory(retrofitProvider);
  }

  public static VigilanceApiService provideInstance(Provider<Retrofit> retrofitProvider) {
    // The Retrofit is fetched on each call, so a shared Retrofit comes only from how
    // retrofitProvider is scoped.
    return proxyProvideVigilanceApiService(retrofitProvider.get());
  }

  public static VigilanceApiService proxyProvideVigilanceApiService(Retrofit retrofit) {
    // checkNotNull turns a null from the module method into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        ApplicationModule.provideVigilanceApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public VigilanceApiService get() {
    return provideInstance(retrofitProvider);
  }
}
