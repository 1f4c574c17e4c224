/*
 * Supplies AuthenticationManager by resolving three providers and passing the results to
 * ApplicationModule.provideAuthenticationManager. The factory keeps only providers, not instances,
 * so nothing is created until get runs. The static create and provideInstance methods give the
 * same result without going through an instance's get.
 */
package com.caldabex.inm.di;

import android.content.Context;

import com.caldabex.inm.managers.authentication.AuthenticationApiService;
import com.caldabex.inm.managers.authentication.AuthenticationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideAthenticationManagerFactory implements Factory<AuthenticationManager> {
  /**
   * Resolved on each get; this class never stores the Context itself.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * This provider's own value is built from Retrofit, so one get can reach the Retrofit binding
   * twice: once directly and once through the service.
   */
  private final Provider<AuthenticationApiService> authenticationApiServiceProvider;

  public ApplicationModule_ProvideAthenticationManagerFactory(Provider<Context> contextProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<AuthenticationApiService> authenticationApiServiceProvider) {
    this.contextProvider = contextProvider;
    this.retrofitProvider = retrofitProvider;
    this.authenticationApiServiceProvider = authenticationApiServiceProvider;
  }

  @Override
  public AuthenticationManager get() {
    return provideInstance(contextProvider, retrofitProvider, authenticationApiServiceProvider);
  }

  public static AuthenticationManager provideInstance(Provider<Context> contextProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<AuthenticationApiService> authenticationApiServiceProvider) {
    // Java evaluates arguments left to right, so the order is Context, then Retrofit, then the
    // service. For example, with an unscoped Retrofit binding, the direct call and the service's
    // construction would each get their own Retrofit.
    return proxyProvideAthenticationManager(contextProvider.get(), retrofitProvider.get(), authenticationApiServiceProvider.get());
  }

  public static ApplicationModule_ProvideAthenticationManagerFactory create(
      Provider<Context> contextProvider, Provider<Retrofit> retrofitProvider,
      Provider<AuthenticationApiService> authenticationApiServiceProvider) {
    // Stores the three providers without calling them; the first dependency lookup happens on get.
    return new ApplicationModule_ProvideAthenticationManagerFactory(contextProvider, retrofitProvider, authenticationApiServiceProvider);
  }

  public static AuthenticationManager proxyProvideAthenticationManager(Context context,
      Retrofit retrofit, AuthenticationApiService authenticationApiService) {
    // A null from the module method throws NullPointerException with this message rather than
    // injecting null.
    return Preconditions.checkNotNull(ApplicationModule.provideAuthenticationManager(context, retrofit, authenticationApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
