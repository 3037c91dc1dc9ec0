/*
 * Random source backed by the calling thread's ThreadLocalRandom, so each thread draws from its
 * own generator with no shared state.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends RandomBase {
    @Override
    public final int nextIntInRange(int from, int until) {
        // The upper bound is exclusive; from must be less than until, or IllegalArgumentException
        // is thrown.
        return ThreadLocalRandom.current().nextInt(from, until);
    }

    @Override
    public final long nextLongInRange(long from, long until) {
        return ThreadLocalRandom.current().nextLong(from, until);
    }

    @Override
    public final long nextSmallLong() {
        // The result lies between 0 and 999 inclusive.
        return ThreadLocalRandom.current().nextLong(1000);
    }

    @Override
    public final Random getRandom() {
        return ThreadLocalRandom.current();
    }
}
