package com.peltavan.pcg.http;

import com.peltavan.pcg.bean.ErrorBean;

import io.reactivex.Observer;

/**
 * Turns a failed request into an ErrorBean; a stream that fails does not complete.
 */
public abstract class HttpObserver<T> implements Observer<T> {
    @Override
    public void onError(Throwable e) {
        onError(new ErrorBean(e.getMessage()));
    }

    @Override
    public void onComplete() {
        onCompleted();
    }

    protected abstract void onError(ErrorBean errorBean);

    protected abstract void onCompleted();
}
