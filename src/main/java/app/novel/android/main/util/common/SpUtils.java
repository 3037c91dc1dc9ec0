/*
 * Reads and writes booleans, strings and ints in the private "app_settings" preferences file,
 * which it looks up again through the application context on every call.
 */
package app.novel.android.main.util.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.teltavik.eromance.ugs.App;

/** The app's settings, in one SharedPreferences file. */
public final class SpUtils {
    private SpUtils() {
    }

    /**
     * Works only after App.onCreate has set the app instance.
     */
    private static SharedPreferences prefs() {
        return App.getAppContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        // apply updates the in-memory values at once, so a following get sees the new value, and
        // writes to disk in the background.
        prefs().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }
}
