/*
 * Declares a fragment-scoped subcomponent that injects CustomerReviewsFragment; a parent component
 * that includes this module obtains it through the nested Builder.
 */
package com.caldabex.inm.ui.main;

import com.caldabex.inm.di.FragmentScoped;
import com.caldabex.inm.ui.main.customerReviews.CustomerReviewsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger module declaring the {@link AndroidInjector} subcomponent for {@link CustomerReviewsFragment}.
 */
@dagger.Module(subcomponents = MainActivityModule_CustomerReviewsFragment.CustomerReviewsFragmentSubcomponent.class)
public abstract class MainActivityModule_CustomerReviewsFragment {

    /**
     * Abstract with a private constructor, so it cannot be instantiated; only its annotations are
     * read.
     */
    private MainActivityModule_CustomerReviewsFragment() {
    }

    /**
     * FragmentScoped bindings get one instance per subcomponent, that is, per fragment injected
     * through it.
     */
    @FragmentScoped
    @Subcomponent()
    public interface CustomerReviewsFragmentSubcomponent extends AndroidInjector<CustomerReviewsFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CustomerReviewsFragment> { }
    }

}
