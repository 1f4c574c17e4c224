package com.caldabex.inm.base;

/**
 * MVP: Presenter
 */
public interface BasePresenterInterface<V> {

    /**
     * Bind a view.
     *
     * @param view View to bind.
     */
    void bindView(V view);

    /**
     * Unbind a view.
     */
    void unbindView();
}
