/*
 * An analytics facade kept as one shared instance, where every method ends in LogUtils.info under
 * the "EventReporter" tag. The map and alias methods (logEventWithParams, logPageEvent,
 * trackEventWithParams, track) delegate to the two-argument logEvent, and trackEvent delegates to
 * the one-argument logEvent. A change to logEvent therefore changes all of those, but not
 * trackBookClick, which writes its own line.
 */
package com.teltavik.eromance.ugs.utils.analytics;

import java.util.Map;

import app.novel.android.main.util.common.LogUtils;

/** The app's analytics facade: events go to the log (no analytics service here). */
public final class EventReporter {
    private static final String TAG = "EventReporter";
    private static final EventReporter INSTANCE = new EventReporter();

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void logEvent(String event) {
        LogUtils.info(TAG, event);
    }

    public void logEvent(String event, Map<String, String> params) {
        // The map is appended through its toString, so "open" with from=home logs as "open
        // {from=home}".
        LogUtils.info(TAG, event + " " + params);
    }

    public void logEvent(String event, String value) {
        LogUtils.info(TAG, event + " " + value);
    }

    public void logEventWithParams(String event, Map<String, String> params) {
        logEvent(event, params);
    }

    public void logPageEvent(String event, Map<String, String> params) {
        logEvent(event, params);
    }

    public void trackEvent(String event) {
        logEvent(event);
    }

    public void trackEventWithParams(String event, Map<String, String> params) {
        logEvent(event, params);
    }

    public void trackBookClick(String from, String position, String bookId, String title) {
        // The fields are joined with single spaces in a fixed order, and a null argument appears
        // as "null".
        LogUtils.info(TAG, "book_click " + from + " " + position + " " + bookId + " " + title);
    }

    public void track(String event, Map<String, String> params) {
        logEvent(event, params);
    }
}
