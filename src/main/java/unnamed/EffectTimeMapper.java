/*
 * Passes presentation timestamps through unchanged, whatever effect is given.
 */
package unnamed;

import androidx.media3.common.Effect;

public abstract class EffectTimeMapper {

	public static long adjustTimestamp(Effect effect, long presentationTimeUs) {
		return presentationTimeUs;
	}
}
