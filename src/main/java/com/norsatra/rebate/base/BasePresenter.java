package com.norsatra.rebate.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the attached view and the requests started for it. Callbacks read getView(), which is
 * null once detachView has run; unsubscribe disposes every request added with addDisposable.
 */
public class BasePresenter<V> {

    private V mView;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    public boolean isAttachView() {
        return mView != null;
    }

    public V getView() {
        return mView;
    }

    /**
     * Keeps a running request so that unsubscribe can end it.
     */
    protected void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }

    /**
     * Disposes the requests added so far; the presenter can still add new ones afterwards.
     */
    public void unsubscribe() {
        mDisposables.clear();
    }
}
