package com.teltavik.eromance.ugs.utils.core.data.user;

import com.teltavik.eromance.ugs.utils.core.data.bean.PrimaryUser;

import app.novel.android.main.util.common.JsonUtils;
import app.novel.android.main.util.common.SpUtils;

/**
 * Keeps the primary user in the preferences as JSON.
 */
public class UserPersist {
    private static final String KEY_PRIMARY_USER = "primary_user";

    public static void storePrimaryUser(PrimaryUser user) {
        // Replaces any stored user. Only one primary user is kept.
        SpUtils.putString(KEY_PRIMARY_USER, JsonUtils.toJson(user));
    }

    /** The stored user, or null when none is stored. */
    public static PrimaryUser getPrimaryUser() {
        // The cast matches the class passed to fromJson.
        return (PrimaryUser) JsonUtils.fromJson(SpUtils.getString(KEY_PRIMARY_USER, ""), PrimaryUser.class);
    }
}
