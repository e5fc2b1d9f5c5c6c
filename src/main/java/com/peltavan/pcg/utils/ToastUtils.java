/*
 * Shows a short toast through the application context, so callers need no activity.
 */
package com.peltavan.pcg.utils;

import android.widget.Toast;

import com.peltavan.pcg.app.App;

public class ToastUtils {
    public static void show(String message) {
        Toast.makeText(App.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
