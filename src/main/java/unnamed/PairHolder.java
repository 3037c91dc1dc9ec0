/*
 * Ignores both required constructor arguments and keeps no state.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class PairHolder {

    public PairHolder(@NotNull StateStore first, @NotNull ImageState second) {}

    /**
     * Every instance equals every other, so any of them can stand for the same key.
     */
    public static final class EqualityMarker implements StateKey {
        @Override public final boolean equals(Object other) {
            return other instanceof EqualityMarker;
        }
        @Override public final int hashCode() {
            // Hashing by class keeps equal instances in the same bucket.
            return EqualityMarker.class.hashCode();
        }
    }

}
