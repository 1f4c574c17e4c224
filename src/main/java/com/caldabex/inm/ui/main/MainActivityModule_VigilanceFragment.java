/*
 * Declares a fragment-scoped subcomponent that injects VigilanceFragment; a parent component that
 * includes this module creates it through the nested Builder.
 */
package com.caldabex.inm.ui.main;

import com.caldabex.inm.di.FragmentScoped;
import com.caldabex.inm.ui.main.vigilance.VigilanceFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger module declaring the {@link AndroidInjector} subcomponent for {@link VigilanceFragment}.
 */
@dagger.Module(subcomponents = MainActivityModule_VigilanceFragment.VigilanceFragmentSubcomponent.class)
public abstract class MainActivityModule_VigilanceFragment{

    /**
     * Abstract with a private constructor, so it cannot be instantiated; only its annotations are
     * used.
     */
    private MainActivityModule_VigilanceFragment() {
    }

    /**
     * Scoped bindings get one instance per subcomponent built for a fragment.
     */
    @FragmentScoped
    @Subcomponent()
    public interface VigilanceFragmentSubcomponent extends AndroidInjector<VigilanceFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<VigilanceFragment> { }
    }

}
