package app.novel.android.main.config;

/**
 * Names of the library screen's analytics events.
 */
public final class TrackEvents {
    /**
     * The string values, not the constant names, are what is sent.
     */
    public static final String SHELF_SHOW = "shelf_show";
    public static final String SHELF_EDIT_CLICK = "shelf_edit_click";
    public static final String SHELF_STORE_CLICK = "shelf_store_click";

    private TrackEvents() {
    }
}
