/*
 * Returns f1 unchanged; provider and f are not read.
 */
package unnamed;

import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider;

public abstract class SnapProviderDefaults {
    public static float approachOffset(SnapLayoutInfoProvider provider, float f, float f1) {
        return f1;
    }
}
