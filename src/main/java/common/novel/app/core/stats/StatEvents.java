package common.novel.app.core.stats;

/**
 * Analytics event names of the book detail.
 */
public final class StatEvents {
    /**
     * Reported as written; a changed string counts as a separate event.
     */
    public static final String OPEN_READER = "Open_Reader";

    private StatEvents() {
    }
}
