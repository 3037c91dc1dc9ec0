package app.novel.android.main.util.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtils {

    private DateUtils() {
    }

    /** Parses text with the given format; throws IllegalArgumentException when it does not match. */
    public static Date parse(String text, SimpleDateFormat format) {
        try {
            // The caller's format is used as is, so it must not be used from two threads at once;
            // ParseException becomes unchecked.
            return format.parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException("unparsable date: " + text, e);
        }
    }
}
