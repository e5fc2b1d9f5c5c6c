/*
 * Base for the app's fragments. onCreateView inflates the subclass's layout, binds its views,
 * wraps the root in a TitleBar, and then calls the initView and initListeners hooks in that order.
 */
package com.peltavan.pcg.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.peltavan.pcg.widgets.TitleBar;

public abstract class BaseFragment extends Fragment {
    protected View rootView;
    protected Context context;
    protected TitleBar titleBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Binding comes before the hooks so that bound fields are already set when initView runs.
        ButterKnife.bind(this, rootView);
        titleBar = new TitleBar(rootView);
        initView(inflater);
        initListeners();
        return rootView;
    }

    protected abstract int getLayoutId();

    protected void initView(LayoutInflater inflater) {
    }

    protected void initListeners() {
    }

    /**
     * Returning false means the back press was not handled and the host should go on as usual.
     */
    public boolean onBackPressed() {
        return false;
    }

    protected void openActivity(Class<?> activity) {
        startActivity(new Intent(context, activity));
    }
}
