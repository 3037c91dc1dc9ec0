package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * All values come from the calling thread's ThreadLocalRandom, so there is no shared state between
 * threads.
 */
public final class ThreadLocalRandomSource extends RandomBase {
    @Override
    public final int nextIntInRange(int from, int until) {
        // Upper bound is exclusive; from must be less than until or an IllegalArgumentException is
        // thrown.
        int nextInt = ThreadLocalRandom.current().nextInt(from, until);
        return nextInt;
    }

    @Override
    public final long nextLongInRange(long from, long until) {
        long nextLong = ThreadLocalRandom.current().nextLong(from, until);
        return nextLong;
    }

    @Override
    public final long nextSmallLong() {
        // Returns a value in 0 to 999.
        long nextLong = ThreadLocalRandom.current().nextLong(1000);
        return nextLong;
    }

    @Override
    public final Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        return current;
    }
}
