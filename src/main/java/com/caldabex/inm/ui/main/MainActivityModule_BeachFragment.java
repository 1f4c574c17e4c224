/*
 * Declares a fragment-scoped subcomponent that injects BeachFragment, built through the nested
 * Builder by any parent component that includes this module.
 */
package com.caldabex.inm.ui.main;

import com.caldabex.inm.di.FragmentScoped;
import com.caldabex.inm.ui.main.beach.BeachFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger module declaring the {@link AndroidInjector} subcomponent for {@link BeachFragment}.
 */
@dagger.Module(subcomponents = MainActivityModule_BeachFragment.BeachFragmentSubcomponent.class)
public abstract class MainActivityModule_BeachFragment {

    /**
     * Abstract with a private constructor, so it cannot be instantiated; only its annotations
     * matter.
     */
    private MainActivityModule_BeachFragment() {
    }

    /**
     * Scoped bindings live once per subcomponent built for a fragment.
     */
    @FragmentScoped
    @Subcomponent()
    public interface BeachFragmentSubcomponent extends AndroidInjector<BeachFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BeachFragment> { }
    }

}
