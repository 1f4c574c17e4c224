package com.caldabex.inm.di;

import com.caldabex.inm.ui.main.MainActivity;
import com.caldabex.inm.ui.main.MainActivityModule;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers the injector subcomponent for MainActivity; the private constructor keeps this holder
 * from being instantiated.
 */
@Module(subcomponents = ActivityBindingModule_MainActivity.MainActivitySubcomponent.class)
public abstract class ActivityBindingModule_MainActivity {

  private ActivityBindingModule_MainActivity() {}

  @ActivityScoped
  @Subcomponent(modules = MainActivityModule.class)
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}
