/*
 * Declares a scope annotation that is kept at runtime and can be placed on types and methods, so
 * bindings marked with it are shared within a component carrying the same scope.
 */
package com.caldabex.inm.di;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface FragmentScoped {}
