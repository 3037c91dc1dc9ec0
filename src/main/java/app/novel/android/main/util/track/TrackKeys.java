package app.novel.android.main.util.track;

/**
 * Parameter keys of analytics events.
 */
public final class TrackKeys {
    /**
     * The string value is the key that is sent.
     */
    public static final String PAGE = "page";

    private TrackKeys() {
    }
}
