/*
 * Base presenter. attachView stores the view, and addSubscribe collects each request's Disposable.
 */
package com.peltavan.pcg.http;

import com.peltavan.pcg.base.BaseView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/** Requests made for the view are cancelled when it detaches. */
public class RxPresenter<T extends BaseView> {
    protected T mView;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void attachView(T view) {
        mView = view;
    }

    public void detachView() {
        // clear disposes each subscription but leaves the container usable for a later attach,
        // unlike dispose.
        disposables.clear();
        mView = null;
    }

    protected void addSubscribe(Disposable disposable) {
        disposables.add(disposable);
    }
}
