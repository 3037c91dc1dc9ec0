package app.novel.android.main.util.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateFormatUtils {

    private DateFormatUtils() {
    }

    /** Formats a time in milliseconds with the given pattern, in the default time zone. */
    public static String format(long millis, String pattern) {
        // A new formatter per call, as SimpleDateFormat must not be shared across threads;
        // Locale.US keeps digits and names in English.
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }
}
