/*
 * Empty Dagger module with no bindings or provider methods, so including it adds nothing to the
 * graph.
 */
package com.caldabex.inm.ui.vigilance_detail;

@dagger.Module
public abstract class VigilanceDetailModule {
}
