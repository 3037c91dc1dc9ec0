/*
 * Holds one TimedCache, built with a timeout of 250 unless the caller passes another value.
 */
package unnamed;

public class CacheSettings {
    public final TimedCache cache;

    public CacheSettings() {
        this(250L);
    }

    public CacheSettings(long operationTimeoutMillis) {
        cache = new TimedCache(operationTimeoutMillis);
    }

}
