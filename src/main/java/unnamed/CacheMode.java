/*
 * Defines a fixed set of cache modes, each with a level, an enabled flag and an exclusive flag,
 * all built once in the static initializer and collected in VALUES.
 */
package unnamed;

public final class CacheMode {
   public static final CacheMode DEFAULT;
   public static final CacheMode LOCKED;
   public static final CacheMode PREFETCH;
   public static final CacheMode STREAM;
   public static final CacheMode[] VALUES;
   public final boolean enabled;
   public final int level;
   public final boolean exclusive;

   static {
      CacheMode defaultMode = new CacheMode(0, true, false);
      DEFAULT = defaultMode;
      CacheMode exclusiveMode = new CacheMode(1, true, true);
      // LOCKED is the only mode whose enabled flag is false.
      LOCKED = new CacheMode(2, false, false);
      PREFETCH = new CacheMode(3, true, false);
      STREAM = new CacheMode(4, true, false);
      // Each entry's index in VALUES equals its level, 0 through 4; the level 1 exclusive mode is
      // reachable only through this array.
      VALUES = new CacheMode[]{defaultMode, exclusiveMode, LOCKED, PREFETCH, STREAM};
   }

   public CacheMode(int level, boolean enabled, boolean exclusive) {
      this.level = level;
      this.enabled = enabled;
      this.exclusive = exclusive;
   }
}
