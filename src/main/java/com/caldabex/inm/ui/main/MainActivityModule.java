/*
 * Dagger module for the main activity that declares no bindings.
 */
package com.caldabex.inm.ui.main;

@dagger.Module
public abstract class MainActivityModule {
}
