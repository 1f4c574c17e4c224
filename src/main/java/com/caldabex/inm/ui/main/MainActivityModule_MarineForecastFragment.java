/*
 * Declares a fragment-scoped subcomponent that injects MarineForecastFragment; a parent component
 * that includes this module creates it through the nested Builder.
 */
package com.caldabex.inm.ui.main;

import com.caldabex.inm.di.FragmentScoped;
import com.caldabex.inm.ui.main.marine.MarineForecastFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger module declaring the {@link AndroidInjector} subcomponent for {@link MarineForecastFragment}.
 */
@dagger.Module(subcomponents = MainActivityModule_MarineForecastFragment.MarineForecastFragmentSubcomponent.class)
public abstract class MainActivityModule_MarineForecastFragment {

    /**
     * Abstract with a private constructor, so it cannot be instantiated; only its annotations are
     * used.
     */
    private MainActivityModule_MarineForecastFragment() {
    }

    /**
     * FragmentScoped bindings get one instance per subcomponent built for a fragment.
     */
    @FragmentScoped
    @Subcomponent()
    public interface MarineForecastFragmentSubcomponent extends AndroidInjector<MarineForecastFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MarineForecastFragment> { }
    }

}
