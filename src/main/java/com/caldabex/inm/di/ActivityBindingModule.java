/*
 * Empty Dagger module that AppComponent includes; it declares no bindings.
 */
package com.caldabex.inm.di;

import dagger.Module;

@Module
public abstract class ActivityBindingModule {
}
