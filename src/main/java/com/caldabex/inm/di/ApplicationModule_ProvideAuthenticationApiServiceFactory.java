/*
 * Supplies AuthenticationApiService. get takes a Retrofit from the stored provider and passes it
 * to ApplicationModule.provideAuthenticationApiService, which calls retrofit.create for the
 * interface. A null result is rejected before it is returned.
 */
package com.caldabex.inm.di;

import com.caldabex.inm.managers.authentication.AuthenticationApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideAuthenticationApiServiceFactory implements Factory<AuthenticationApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideAuthenticationApiServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthenticationApiService get() {
    // This class keeps no instance, so each call goes through the module method again and yields a
    // new proxy.
    return provideInstance(retrofitProvider);
  }

  public static AuthenticationApiService provideInstance(Provider<Retrofit> retrofitProvider) {
    return proxyProvideAuthenticationApiService(retrofitProvider.get());
  }

  public static ApplicationModule_ProvideAuthenticationApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideAuthenticationApiServiceFactory(retrofitProvider);
  }

  public static AuthenticationApiService proxyProvideAuthenticationApiService(Retrofit retrofit) {
    // checkNotNull turns a null from the module method into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(ApplicationModule.provideAuthenticationApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
