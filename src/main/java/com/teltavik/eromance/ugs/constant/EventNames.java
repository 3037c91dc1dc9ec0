/*
 * Holds the analytics event name for a page being shown.
 */
package com.teltavik.eromance.ugs.constant;

/**
 * Analytics event names.
 */
public final class EventNames {
    public static final String PAGE_SHOW = "Page_Show";

    private EventNames() {
    }
}
