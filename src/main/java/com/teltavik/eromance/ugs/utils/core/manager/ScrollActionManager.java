package com.teltavik.eromance.ugs.utils.core.manager;

import android.os.SystemClock;

/**
 * Keeps track of the user's list scrolling: the time the last drag started.
 */
public final class ScrollActionManager {
    private static final ScrollActionManager INSTANCE = new ScrollActionManager();

    public long lastScrollStartTime;

    private ScrollActionManager() {
    }

    public static ScrollActionManager getInstance() {
        return INSTANCE;
    }

    public void onScrollStart() {
        // elapsedRealtime keeps counting in deep sleep and ignores clock changes, so differences
        // stay valid.
        lastScrollStartTime = SystemClock.elapsedRealtime();
    }
}
