package com.bytedance.applog.tracker;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

/**
 * Stand-in for the analytics SDK's auto-tracker hooks (the SDK is not served by any registry):
 * each hook only logs what it saw.
 */
public final class Tracker {
    private static final String TAG = "Tracker";

    private Tracker() {
    }

    public static void onClick(View view) {
        Log.d(TAG, "click " + view.getId());
    }

    public static void onStopTrackingTouch(SeekBar seekBar) {
        Log.d(TAG, "seek " + seekBar.getProgress());
    }

    public static void dispatchTouchEvent(MotionEvent event) {
        Log.d(TAG, "touch " + event.getAction());
    }
}
