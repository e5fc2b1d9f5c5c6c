/*
 * Marker interface for views; RxPresenter's type parameter is bounded by it.
 */
package com.peltavan.pcg.base;

public interface BaseView {
}
