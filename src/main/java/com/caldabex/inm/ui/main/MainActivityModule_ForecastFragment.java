/*
 * Declares a fragment-scoped subcomponent that injects ForecastFragment; a parent component that
 * includes this module creates it through the nested Builder.
 */
package com.caldabex.inm.ui.main;

import com.caldabex.inm.di.FragmentScoped;
import com.caldabex.inm.ui.main.localForecast.ForecastFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger module declaring the {@link AndroidInjector} subcomponent for {@link ForecastFragment}.
 */
@dagger.Module(subcomponents = MainActivityModule_ForecastFragment.ForecastFragmentSubcomponent.class)
public abstract class MainActivityModule_ForecastFragment {

    /**
     * Abstract with a private constructor, so it cannot be instantiated; only its annotations are
     * used.
     */
    private MainActivityModule_ForecastFragment() {
    }

    /**
     * Scoped bindings get one instance per subcomponent built for a fragment.
     */
    @FragmentScoped
    @Subcomponent()
    public interface ForecastFragmentSubcomponent extends AndroidInjector<ForecastFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ForecastFragment> { }
    }

}
