/*
 * Two-level lookup of cached serializer results: the descriptor selects an inner map held in a
 * ConcurrentHashMap, and the CacheKey selects the value within it; a miss at either level returns
 * null.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class SerializerCache {
    public final ConcurrentHashMap cache= new ConcurrentHashMap(16);

    public final Object getSerializer(SerialDescriptor serialDescriptor, SerializerCache.CacheKey cacheKey) {
        Map map = (Map)this.cache.get(serialDescriptor);
        if (map != null) {
            Object value = map.get(cacheKey);
            if (value != null) {
                return value;
            }
        }

        return null;
    }

    /**
     * Has no fields and no equals override, so keys compare by identity.
     */
    public static final class CacheKey {
    }
}
