/*
 * Builds LocalForecastFragment instances for Dagger. get asks both providers on every call, so
 * each call yields a new fragment with its child fragment injector and presenter set.
 * provideInstance creates the fragment through its no-argument constructor, then injects the
 * superclass field before the presenter, and create wraps the two providers in a factory.
 */
package com.caldabex.inm.ui.main.localForecast;

import androidx.fragment.app.Fragment;

import com.caldabex.inm.ui.main.MainContract;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalForecastFragment_Factory implements Factory<LocalForecastFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<MainContract.Presenter> presenterProvider;

  public LocalForecastFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<MainContract.Presenter> presenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LocalForecastFragment get() {
    return provideInstance(childFragmentInjectorProvider, presenterProvider);
  }

  /**
   * Static form of get that needs no factory; the constructor runs before injection, so presenter
   * is still null inside it.
   */
  public static LocalForecastFragment provideInstance(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<MainContract.Presenter> presenterProvider) {
    LocalForecastFragment instance = newLocalForecastFragment();
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    LocalForecastFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static LocalForecastFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<MainContract.Presenter> presenterProvider) {
    return new LocalForecastFragment_Factory(childFragmentInjectorProvider, presenterProvider);
  }

  public static LocalForecastFragment newLocalForecastFragment() {
    return new LocalForecastFragment();
  }
}
