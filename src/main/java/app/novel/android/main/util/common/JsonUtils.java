/*
 * Converts objects to and from JSON text through one shared Gson instance, which works because
 * Gson is thread-safe.
 */
package app.novel.android.main.util.common;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class JsonUtils {
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /** Null for empty text; throws on malformed JSON. */
    public static Object fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
