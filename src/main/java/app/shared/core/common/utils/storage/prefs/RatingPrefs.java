package app.shared.core.common.utils.storage.prefs;

import app.novel.android.main.util.common.SpUtils;

/**
 * Remembers that the rating prompt was shown and that the user rated.
 */
public class RatingPrefs {
    public static final String KEY_SHOWN = "rating_shown";
    public static final String KEY_RATED = "rating_rated";

    /**
     * Created eagerly; all state lives in the preferences.
     */
    private static final RatingPrefs INSTANCE = new RatingPrefs();

    public static RatingPrefs getInstance() {
        return INSTANCE;
    }

    public void markShown() {
        // The flags are only ever set to true; nothing here clears them.
        SpUtils.putBoolean(KEY_SHOWN, true);
    }

    public void markRated() {
        SpUtils.putBoolean(KEY_RATED, true);
    }
}
