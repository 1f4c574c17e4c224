/*
 * Declares a Dagger subcomponent that injects VigilanceDetailsActivity using
 * VigilanceDetailModule, and registers its builder through the module's subcomponents attribute.
 */
package com.caldabex.inm.di;

import com.caldabex.inm.ui.vigilance_detail.VigilanceDetailModule;
import com.caldabex.inm.ui.vigilance_detail.VigilanceDetailsActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityBindingModule_VigilanceActivity.VigilanceDetailsActivitySubcomponent.class)
public abstract class ActivityBindingModule_VigilanceActivity {

  /**
   * The private constructor stops instantiation; Dagger only reads the annotations.
   */
  private ActivityBindingModule_VigilanceActivity() {}

  @ActivityScoped
  @Subcomponent(modules = VigilanceDetailModule.class)
  public interface VigilanceDetailsActivitySubcomponent
      extends AndroidInjector<VigilanceDetailsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VigilanceDetailsActivity> {}
  }
}
