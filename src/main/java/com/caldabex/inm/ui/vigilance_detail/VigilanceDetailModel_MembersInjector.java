/*
 * Writes the Context field into a VigilanceDetailModel that already exists. injectMembers reads
 * the provider on each call and delegates to the static injectContext, which
 * VigilanceDetailModel_Factory also calls after building a model.
 */
package com.caldabex.inm.ui.vigilance_detail;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VigilanceDetailModel_MembersInjector implements MembersInjector<VigilanceDetailModel> {
    private final Provider<Context> contextProvider;

    public VigilanceDetailModel_MembersInjector(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<VigilanceDetailModel> create(Provider<Context> contextProvider) {
        return new VigilanceDetailModel_MembersInjector(contextProvider);
    }

    @Override
    public void injectMembers(VigilanceDetailModel instance) {
        injectContext(instance, contextProvider.get());
    }

    /**
     * Overwrites any previous value, so a second call replaces the context.
     */
    public static void injectContext(VigilanceDetailModel instance, Context context) {
        instance.context = context;
    }
}
