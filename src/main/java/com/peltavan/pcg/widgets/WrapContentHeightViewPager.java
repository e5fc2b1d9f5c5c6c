/*
 * Pages report their views through onPageHeightChanged, and the owner names the shown page through
 * setCurrentPage. Both store the value and request a new layout. onMeasure then measures the
 * stored view for the current page at unlimited height and measures the pager again at exactly
 * that height.
 */
package com.peltavan.pcg.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

/** A pager as tall as the view of its current page, for a scrolling view. */
public class WrapContentHeightViewPager extends ViewPager {
    /**
     * Keyed by page position; a later report for the same position replaces the stored view.
     */
    private final SparseArray<View> pages = new SparseArray<>();
    /**
     * Starts at 0, the first page.
     */
    private int currentPage;

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onPageHeightChanged(View pageView, int position) {
        pages.put(position, pageView);
        requestLayout();
    }

    public void setCurrentPage(int position) {
        currentPage = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass adds the pages, which then report their views.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View page = pages.get(currentPage);
        if (page != null) {
            // UNSPECIFIED lets the page take its full content height. If no view is stored for the
            // current page, the size from the first pass stands.
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(page.getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    /**
     * Has the same signature as the pager's own method, so pages can call back into it.
     */
    public interface OnPageHeightListener {
        void onPageHeightChanged(View pageView, int position);
    }
}
