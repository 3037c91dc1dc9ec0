package common.novel.app.core.ui.reader.cache;

import android.util.LruCache;

/**
 * In-memory cache of chapter texts, keyed by chapter id; keeps the 20 most recent.
 */
public final class ChapterCache {
    private static final ChapterCache INSTANCE = new ChapterCache();

    /**
     * The limit counts entries, not characters, since sizeOf is not overridden.
     */
    private final LruCache<String, String> cache = new LruCache<>(20);

    private ChapterCache() {
    }

    public static ChapterCache getInstance() {
        return INSTANCE;
    }

    public void put(String chapterId, String content) {
        // LruCache.put throws on a null key or value, so such pairs are skipped.
        if (chapterId != null && content != null) {
            cache.put(chapterId, content);
        }
    }
}
