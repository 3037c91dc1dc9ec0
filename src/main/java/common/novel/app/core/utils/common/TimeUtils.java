package common.novel.app.core.utils.common;

import java.util.Locale;

public final class TimeUtils {
    private TimeUtils() {
    }

    /**
     * A duration for reports: under a second in ms ("850ms"), else in seconds ("1.3s").
     */
    public static String formatDuration(long millis) {
        if (millis < 1000) {
            return millis + "ms";
        }
        // Locale.US keeps a dot as separator; 1250 gives "1.3s", rounding half up.
        return String.format(Locale.US, "%.1fs", millis / 1000d);
    }
}
