/*
 * Supplies MarineManager. get resolves MarineApiService through its provider, passes it to
 * ApplicationModule.provideMarineManager, and null-checks the manager it returns.
 */
package com.caldabex.inm.di;

import com.caldabex.inm.managers.marine.MarineApiService;
import com.caldabex.inm.managers.marine.MarineManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideMarineManagerFactory implements Factory<MarineManager> {
  /**
   * Looking this provider up can build a service proxy from Retrofit, so asking for a
   * MarineManager can pull in the whole Retrofit chain.
   */
  private final Provider<MarineApiService> marineApiServiceProvider;

  public ApplicationModule_ProvideMarineManagerFactory(
      Provider<MarineApiService> marineApiServiceProvider) {
    this.marineApiServiceProvider = marineApiServiceProvider;
  }

  @Override
  public MarineManager get() {
    // No instance is kept, so each call creates a new MarineManagerImpl; any singleton reuse has
    // to come from whatever wraps this factory.
    return provideInstance(marineApiServiceProvider);
  }

  public static MarineManager provideInstance(Provider<MarineApiService> marineApiServiceProvider) {
    return proxyProvideMarineManager(marineApiServiceProvider.get());
  }

  public static ApplicationModule_ProvideMarineManagerFactory create(
      Provider<MarineApiService> marineApiServiceProvider) {
    return new ApplicationModule_ProvideMarineManagerFactory(marineApiServiceProvider);
  }

  public static MarineManager proxyProvideMarineManager(MarineApiService marineApiService) {
    // A null manager from the module method is turned into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(ApplicationModule.provideMarineManager(marineApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
