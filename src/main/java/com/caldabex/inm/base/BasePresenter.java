/*
 * Holds one view reference, set by bindView and cleared by unbindView. getView returns it only
 * while bound and otherwise throws MvpViewNotAttachedException, so callers must bind first or
 * check isViewAttached. Binding null counts as unbound.
 */
package com.caldabex.inm.base;

public class BasePresenter<V> implements BasePresenterInterface<V> {

    private V view;

    private void checkViewAttached() {
        if (!isViewAttached()) {
            throw new MvpViewNotAttachedException();
        }
    }

    @Override
    public void bindView(V view) {
        this.view = view;
    }

    @Override
    public void unbindView() {
        this.view = null;
    }

    public V getView() {
        checkViewAttached();
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public static class MvpViewNotAttachedException extends RuntimeException {
        public MvpViewNotAttachedException() {
            super("Please call Presenter.bindView(MvpView) before requesting data from the Presenter");
        }
    }
}
