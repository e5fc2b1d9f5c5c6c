/*
 * A centred text view that shows either the empty-page or the error-page message, each over its
 * own background color resource. Both backgrounds are white by default, and every setter stores
 * its value and then redraws through update.
 */
package com.peltavan.pcg.widgets.loading;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.peltavan.pcg.R;

/** Shown in place of a list: status 1 is the empty page, 2 the error page. */
public class LoadingLayout extends TextView {
    /**
     * Starts at 0, which, like any value other than 1, shows the error page. The constructor does
     * not call update, so a new instance shows no text until a setter runs.
     */
    private int status;
    private int emptyPageColor = R.color.white;
    private int errorPageColor = R.color.white;

    public LoadingLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void setStatus(int status) {
        this.status = status;
        update();
    }

    public void setEmptyPageColor(int colorRes) {
        emptyPageColor = colorRes;
        update();
    }

    public void setErrorPageColor(int colorRes) {
        errorPageColor = colorRes;
        update();
    }

    private void update() {
        setText(status == 1 ? R.string.empty_page : R.string.error_page);
        setBackgroundResource(status == 1 ? emptyPageColor : errorPageColor);
    }
}
