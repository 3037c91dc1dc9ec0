package unnamed;

public final class DefaultBufferConfig extends CacheConfig implements Tunable {
    public DefaultBufferConfig() {
        // Mask 1 selects the default capacity of 8.
        this(0, 1, null);
    }

    // bit 0 of mask set: use the default capacity of 8
    public DefaultBufferConfig(int capacity, int mask, DefaultArgs defaultArgs) {
        this((mask & 1) != 0 ? 8 : capacity);
    }

    public DefaultBufferConfig(int capacity) {
        // The true flag is passed to CacheConfig for every instance.
        super(true, capacity);
    }
}
