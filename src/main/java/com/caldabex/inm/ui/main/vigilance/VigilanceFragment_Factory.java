/*
 * Builds a VigilanceFragment for Dagger and fills its two injected members before handing it out.
 * get passes the providers stored at construction to the static provideInstance. That method
 * creates the fragment with its no-arg constructor, sets the child fragment injector through the
 * DaggerFragment members injector, then sets the presenter through
 * VigilanceFragment_MembersInjector. Each get call asks both providers again, so whether fragments
 * share a presenter depends on how those providers are scoped.
 */
package com.caldabex.inm.ui.main.vigilance;

import androidx.fragment.app.Fragment;

import com.caldabex.inm.ui.main.MainContract;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class VigilanceFragment_Factory implements Factory<VigilanceFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    private final Provider<MainContract.Presenter> presenterProvider;

    /**
     * Only stores the providers; nothing is resolved until get is called.
     */
    public VigilanceFragment_Factory(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<MainContract.Presenter> presenterProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public VigilanceFragment get() {
        return provideInstance(childFragmentInjectorProvider, presenterProvider);
    }

    public static VigilanceFragment_Factory create(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<MainContract.Presenter> presenterProvider) {
        return new VigilanceFragment_Factory(childFragmentInjectorProvider, presenterProvider);
    }

    public static VigilanceFragment provideInstance(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<MainContract.Presenter> presenterProvider) {
        VigilanceFragment instance = newVigilanceFragment();
        // The child fragment injector is set before the presenter, the same order that
        // injectMembers in VigilanceFragment_MembersInjector uses.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
                instance, childFragmentInjectorProvider.get());
        VigilanceFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Plain constructor call with no injection, so a caller using it directly must set the members
     * itself.
     */
    public static VigilanceFragment newVigilanceFragment() {
        return new VigilanceFragment();
    }
}
