package com.peltavan.pcg.buriedPoint;

import android.util.Log;

/**
 * Stand-in for the analytics service, which is not rebuilt: each event is recorded in the log under
 * the tag "EventTracker".
 */
public class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void trackEvent(String event) {
        Log.i("EventTracker", event);
    }
}
