/*
 * Holds the analytics event name sent when a recommended book is removed.
 */
package app.shared.core.common.config;

/**
 * Names of analytics events.
 */
public final class AnalyticsEvents {
    public static final String REMOVE_RECOMMENDED_BOOK = "remove_recommended_book";

    private AnalyticsEvents() {
    }
}
