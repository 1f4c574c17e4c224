/*
 * Root @Singleton Dagger component that combines the Retrofit, manager and Android injection
 * modules and can inject INMApp.
 */
package com.caldabex.inm.di;

import android.app.Application;

import com.caldabex.inm.INMApp;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {RetrofitModule.class, ApplicationModule.class, ActivityBindingModule.class, AndroidSupportInjectionModule.class})
public interface AppComponent extends AndroidInjector<INMApp> {

  @Component.Builder
  interface Builder {

    /**
     * The Application passed here becomes a binding in the graph, so build needs it first.
     */
    @BindsInstance
    Builder application(Application application);

    AppComponent build();
  }
}
