package com.teltavik.eromance.ugs.utils.analytics;

/**
 * Parameter keys of analytics events.
 */
public final class ReportKeys {
    public static final String FROM = "from";

    /**
     * Holds constants only, so no instance is made.
     */
    private ReportKeys() {
    }
}
