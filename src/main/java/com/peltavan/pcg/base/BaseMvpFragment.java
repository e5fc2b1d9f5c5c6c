/*
 * Gives fragments a presenter typed by the class argument. Before the base class inflates the
 * view, the presenter is made ready and attached, and onDestroyView detaches it again.
 */
package com.peltavan.pcg.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltavan.pcg.di.DaggerFragmentComponent;
import com.peltavan.pcg.di.FragmentComponent;
import com.peltavan.pcg.http.RxPresenter;

import java.lang.reflect.ParameterizedType;

import javax.inject.Inject;

/**
 * The presenter is attached to this fragment before its views are set up, until they are destroyed.
 */
public abstract class BaseMvpFragment<T extends RxPresenter> extends BaseFragment {
    @Inject
    protected T presenter;

    protected abstract void initPresenter();

    /** The injected presenter, or else a new one of the declared class. */
    @SuppressWarnings("unchecked")
    protected T getPresenter() {
        if (presenter == null) {
            try {
                // Reads the type argument of the direct superclass (for example, HomeFragment
                // gives HomePresenter) and calls its public no-argument constructor. A subclass
                // that does not name a concrete type there fails the cast.
                presenter = ((Class<T>) ((ParameterizedType) getClass().getGenericSuperclass())
                        .getActualTypeArguments()[0]).newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return presenter;
    }

    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.create();
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initPresenter();
        getPresenter().attachView((BaseView) this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching clears the presenter's pending requests, so none of them call back into a view
        // that is gone.
        presenter.detachView();
    }
}
