package com.teltavik.eromance.ugs.utils.core.data.user;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.teltavik.eromance.ugs.utils.core.data.bean.PrimaryUser;

import app.novel.android.main.util.common.SpUtils;

/**
 * Keeps the primary user in the preferences as JSON.
 */
public class UserPersist {
    private static final String KEY_PRIMARY_USER = "primary_user";
    private static final Gson GSON = new Gson();

    public static void storePrimaryUser(PrimaryUser user) {
        SpUtils.putString(KEY_PRIMARY_USER, GSON.toJson(user));
    }

    /** The stored user, or null when none is stored or the stored text is unreadable. */
    public static PrimaryUser getPrimaryUser() {
        String json = SpUtils.getString(KEY_PRIMARY_USER, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, PrimaryUser.class);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
