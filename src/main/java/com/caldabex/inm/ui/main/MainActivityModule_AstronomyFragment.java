/*
 * Declares a fragment-scoped subcomponent that injects AstronomyFragment; a parent component
 * including this module builds it through the nested Builder.
 */
package com.caldabex.inm.ui.main;

import com.caldabex.inm.di.FragmentScoped;
import com.caldabex.inm.ui.main.astronomy.AstronomyFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger module declaring the {@link AndroidInjector} subcomponent for {@link AstronomyFragment}.
 */
@dagger.Module(subcomponents = MainActivityModule_AstronomyFragment.AstronomyFragmentSubcomponent.class)
public abstract class MainActivityModule_AstronomyFragment{

    /**
     * The class is abstract with a private constructor, so it cannot be instantiated; only its
     * annotations are used.
     */
    private MainActivityModule_AstronomyFragment() {
    }

    /**
     * Scoped bindings get one instance per subcomponent built for a fragment.
     */
    @FragmentScoped
    @Subcomponent()
    public interface AstronomyFragmentSubcomponent extends AndroidInjector<AstronomyFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AstronomyFragment> { }
    }

}
