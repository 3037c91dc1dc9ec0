/*
 * Returns the player's current playback error, which is null when the player has none.
 */
package unnamed;

import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.ExoPlayer;

public abstract class PlayerUtils {
    public static PlaybackException getPlaybackError(ExoPlayer player) {
        return player.getPlayerError();
    }
}
