/*
 * Empty generic MVP view interface; it declares no methods.
 */
package com.caldabex.inm.base;

public interface BaseView<T> {
}
