package com.teltavik.eromance.ugs.utils.core.data.bean;

/**
 * The signed-in user as stored on the device.
 */
public class PrimaryUser {
    /**
     * Kept by UserPersist as JSON in the preferences.
     */
    public String name;
}
