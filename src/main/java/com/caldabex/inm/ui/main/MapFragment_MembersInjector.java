/*
 * Injects a MapFragment by delegating to DaggerFragment_MembersInjector, which sets the
 * child-fragment injector the fragment inherits from its Dagger support-fragment base. Nothing
 * declared on MapFragment itself is set here.
 */
package com.caldabex.inm.ui.main;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public MapFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<MapFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new MapFragment_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {
    // The provider is asked for a fresh value on each injectMembers call.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }
}
