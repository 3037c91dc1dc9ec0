/*
 * Null-safe comparison that orders null before every non-null value.
 */
package unnamed;

/**
 * Utilities for {@link Comparable} objects.
 */

public class ComparableUtils {
    public static int compareNullable(Comparable a, Comparable b) {
        // This also covers the case where both are null.
        if (a == b) return 0;
        if (a == null) return -1;
        if (b == null) return 1;
        return a.compareTo(b);
    }
}
