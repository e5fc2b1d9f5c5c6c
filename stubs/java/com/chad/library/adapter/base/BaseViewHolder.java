package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper's view holder, which no registry here serves: the
 * members this app calls, by the names it calls them. The setters chain.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T e(int viewId) {
        return (T) itemView.findViewById(viewId);
    }

    public BaseViewHolder a(int viewId, CharSequence text) {
        ((TextView) e(viewId)).setText(text);
        return this;
    }

    public BaseViewHolder g(int viewId, int max) {
        ((ProgressBar) e(viewId)).setMax(max);
        return this;
    }

    public BaseViewHolder f(int viewId, int progress) {
        ((ProgressBar) e(viewId)).setProgress(progress);
        return this;
    }

    public BaseViewHolder d(int viewId, int backgroundRes) {
        e(viewId).setBackgroundResource(backgroundRes);
        return this;
    }
}
