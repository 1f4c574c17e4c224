/*
 * Supplies VigilanceDetailModel instances. get calls provideInstance, which builds the model with
 * its empty constructor and then sets its context field through
 * VigilanceDetailModel_MembersInjector.injectContext. The Context provider is asked again on every
 * get, and this factory caches no instance.
 */
package com.caldabex.inm.ui.vigilance_detail;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VigilanceDetailModel_Factory implements Factory<VigilanceDetailModel> {
    private final Provider<Context> contextProvider;

    public VigilanceDetailModel_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public VigilanceDetailModel get() {
        return provideInstance(contextProvider);
    }

    public static VigilanceDetailModel_Factory create(Provider<Context> contextProvider) {
        return new VigilanceDetailModel_Factory(contextProvider);
    }

    /**
     * The model's context is null between construction and this injection step.
     */
    public static VigilanceDetailModel provideInstance(Provider<Context> contextProvider) {
        VigilanceDetailModel instance = newVigilanceDetailModel();
        VigilanceDetailModel_MembersInjector.injectContext(instance, contextProvider.get());
        return instance;
    }

    public static VigilanceDetailModel newVigilanceDetailModel() {
        return new VigilanceDetailModel();
    }
}
