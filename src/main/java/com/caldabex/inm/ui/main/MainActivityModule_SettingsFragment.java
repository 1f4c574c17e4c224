/*
 * Declares a fragment-scoped subcomponent that injects SettingsFragment; a parent component that
 * includes this module creates it through the nested Builder.
 */
package com.caldabex.inm.ui.main;

import com.caldabex.inm.di.FragmentScoped;
import com.caldabex.inm.ui.main.settings.SettingsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger module declaring the {@link AndroidInjector} subcomponent for {@link SettingsFragment}.
 */
@dagger.Module(subcomponents = MainActivityModule_SettingsFragment.SettingsFragmentSubcomponent.class)
public abstract class MainActivityModule_SettingsFragment {

    /**
     * Abstract with a private constructor, so it cannot be instantiated; only its annotations are
     * used.
     */
    private MainActivityModule_SettingsFragment() {
    }

    /**
     * Scoped bindings get one instance per subcomponent built for a fragment.
     */
    @FragmentScoped
    @Subcomponent()
    public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SettingsFragment> { }
    }

}
