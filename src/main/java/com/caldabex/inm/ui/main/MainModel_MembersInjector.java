/*
 * Sets the Context field of an existing MainModel, either through injectMembers, which asks the
 * provider for a value on every call, or through the static injectContext that MainModel_Factory
 * uses.
 */
package com.caldabex.inm.ui.main;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainModel_MembersInjector implements MembersInjector<MainModel> {
  private final Provider<Context> contextProvider;

  public MainModel_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<MainModel> create(Provider<Context> contextProvider) {
    return new MainModel_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(MainModel instance) {
    injectContext(instance, contextProvider.get());
  }

  /**
   * Writes the field directly, which compiles only because MainModel.context is package-private
   * and this class sits in the same package.
   */
  public static void injectContext(MainModel instance, Context context) {
    instance.context = context;
  }
}
