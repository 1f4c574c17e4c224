/*
 * Injects fields into a VigilanceFragment that already exists instead of building a new one.
 * injectMembers pulls a fresh value from each provider and writes the child fragment injector
 * first, then the presenter. VigilanceFragment_Factory also calls the static injectPresenter, so
 * both paths set the field the same way.
 */
package com.caldabex.inm.ui.main.vigilance;

import androidx.fragment.app.Fragment;

import com.caldabex.inm.ui.main.MainContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class VigilanceFragment_MembersInjector implements MembersInjector<VigilanceFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    private final Provider<MainContract.Presenter> presenterProvider;

    public VigilanceFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<MainContract.Presenter> presenterProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Returns the interface type, so callers depend only on MembersInjector.
     */
    public static MembersInjector<VigilanceFragment> create(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<MainContract.Presenter> presenterProvider) {
        return new VigilanceFragment_MembersInjector(childFragmentInjectorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(VigilanceFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
                instance, childFragmentInjectorProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes the field directly, so presenter must be visible to this package, which is why this
     * class sits beside VigilanceFragment; any earlier value is replaced.
     */
    public static void injectPresenter(VigilanceFragment instance, MainContract.Presenter presenter) {
        instance.presenter = presenter;
    }
}
