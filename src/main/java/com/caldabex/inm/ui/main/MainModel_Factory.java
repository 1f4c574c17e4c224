/*
 * Creates MainModel instances for Dagger: get and provideInstance construct one and set its
 * Context from the provider, while newMainModel only constructs it and leaves context null.
 */
package com.caldabex.inm.ui.main;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainModel_Factory implements Factory<MainModel> {
  private final Provider<Context> contextProvider;

  public MainModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MainModel get() {
    return provideInstance(contextProvider);
  }

  public static MainModel_Factory create(Provider<Context> contextProvider) {
    return new MainModel_Factory(contextProvider);
  }

  /**
   * A model from here needs its context injected before prepareMenuData is called.
   */
  public static MainModel newMainModel() {
    return new MainModel();
  }

  public static MainModel provideInstance(Provider<Context> contextProvider) {
    MainModel instance = new MainModel();
    MainModel_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }
}
