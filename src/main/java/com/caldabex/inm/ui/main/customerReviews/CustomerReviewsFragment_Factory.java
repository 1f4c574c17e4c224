/*
 * Stateless Dagger factory for CustomerReviewsFragment with no dependencies to inject. create
 * hands out one shared instance, while get, provideInstance and newCustomerReviewsFragment each
 * build a new fragment.
 */
package com.caldabex.inm.ui.main.customerReviews;

import dagger.internal.Factory;

public final class CustomerReviewsFragment_Factory implements Factory<CustomerReviewsFragment> {
  /**
   * Sharing one instance works because the factory has no state.
   */
  private static final CustomerReviewsFragment_Factory INSTANCE = new CustomerReviewsFragment_Factory();

  @Override
  public CustomerReviewsFragment get() {
    return provideInstance();
  }

  public static CustomerReviewsFragment_Factory create() {
    return INSTANCE;
  }

  public static CustomerReviewsFragment provideInstance() {
    return new CustomerReviewsFragment();
  }

  public static CustomerReviewsFragment newCustomerReviewsFragment() {
    return new CustomerReviewsFragment();
  }
}
