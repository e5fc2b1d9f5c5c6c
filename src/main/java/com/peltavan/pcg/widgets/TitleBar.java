/*
 * Wraps a title bar that is already inflated in a layout. The constructor looks up the bar, the
 * title and the right-side view once by id. Each setter then changes one of them and returns this,
 * so calls can be chained. The root view must contain all three ids, because no setter checks for
 * a missing view.
 */
package com.peltavan.pcg.widgets;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltavan.pcg.R;

/** The layout's title_bar, tv_bar_title and tv_bar_right; the setters chain. */
public class TitleBar {
    private final View bar;
    private final TextView title;
    private final TextView right;

    public TitleBar(View rootView) {
        bar = rootView.findViewById(R.id.title_bar);
        title = rootView.findViewById(R.id.tv_bar_title);
        right = rootView.findViewById(R.id.tv_bar_right);
    }

    public TitleBar setTitle(String text) {
        title.setText(text);
        return this;
    }

    public TitleBar setBackgroundColor(int color) {
        bar.setBackgroundColor(color);
        return this;
    }

    public TitleBar setRightText(String text) {
        right.setText(text);
        return this;
    }

    public TitleBar setRightIcon(int drawableRes) {
        // The icon goes at the start of the right text; the zeros clear any drawable on the other
        // three sides.
        right.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
        return this;
    }

    public TitleBar setRightBackground(int drawableRes) {
        right.setBackgroundResource(drawableRes);
        return this;
    }

    public TitleBar setRightPadding(int left, int top, int rightPadding, int bottom) {
        right.setPadding(left, top, rightPadding, bottom);
        return this;
    }

    public TitleBar setRightSize(int width, int height) {
        // Relies on the layout params the view got from its layout; sizes are pixels or the
        // MATCH_PARENT and WRAP_CONTENT constants.
        ViewGroup.LayoutParams params = right.getLayoutParams();
        params.width = width;
        params.height = height;
        right.setLayoutParams(params);
        return this;
    }

    public TitleBar setRightDrawablePadding(int padding) {
        // Sets the gap, in pixels, between the right icon and its text.
        right.setCompoundDrawablePadding(padding);
        return this;
    }
}
