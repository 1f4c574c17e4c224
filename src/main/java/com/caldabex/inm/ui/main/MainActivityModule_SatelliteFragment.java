/*
 * Declares a fragment-scoped subcomponent that injects SatelliteFragment; a parent component that
 * includes this module creates it through the nested Builder.
 */
package com.caldabex.inm.ui.main;

import com.caldabex.inm.di.FragmentScoped;
import com.caldabex.inm.ui.main.satellite.SatelliteFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger module declaring the {@link AndroidInjector} subcomponent for {@link SatelliteFragment}.
 */
@dagger.Module(subcomponents = MainActivityModule_SatelliteFragment.SatelliteFragmentSubcomponent.class)
public abstract class MainActivityModule_SatelliteFragment {

    /**
     * Abstract with a private constructor, so it cannot be instantiated; only its annotations are
     * used.
     */
    private MainActivityModule_SatelliteFragment() {
    }

    /**
     * Scoped bindings get one instance per subcomponent built for a fragment.
     */
    @FragmentScoped
    @Subcomponent()
    public interface SatelliteFragmentSubcomponent extends AndroidInjector<SatelliteFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SatelliteFragment> { }
    }

}
