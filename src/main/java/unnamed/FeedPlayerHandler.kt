/*
 * Handles messages for a feed player on the given looper, and its behaviour is fixed per instance
 * by kind. Kind 0 hides the current holder's cover view when message 1 arrives. Any other kind
 * runs a polling loop that reschedules itself. Each message reads the positions from the owner's
 * player, launches a ProgressUpdateJob in the owner's scope, and then posts message 1 again after
 * 500 ms.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.media3.common.Player
import com.zenvovia.happy.look.ui.media3play.feedlist.FeedPlayerManager
import com.zenvovia.happy.look.ui.media3play.feedlist.ProgressUpdateJob
import kotlinx.coroutines.launch

// kind 为 0 时隐藏封面视图；否则在播放中每 500ms 上报一次进度。
class FeedPlayerHandler(
    @JvmField val feedListOwner: FeedPlayerManager,
    looper: Looper,
    @JvmField val kind: Int,
) : Handler(looper) {

    override fun handleMessage(message: Message) {
        when (kind) {
            0 -> {
                // In this mode, any message code other than 1 is ignored.
                if (message.what == 1) {
                    val holder = feedListOwner.viewHolder
                    if (holder != null) {
                        val view: View? = holder.coverView
                        if (view != null) {
                            view.setVisibility(View.GONE)
                        }
                    }
                }
            }
            else -> {
                // If there is no player, the method returns without rescheduling, which ends the
                // polling chain.
                val activePlayer: Player? = feedListOwner.player
                if (activePlayer == null) {
                    return
                }
                // Paused, buffering or ended playback stops the loop
                // until another message restarts it.
                if (activePlayer.getPlaybackState() != Player.STATE_READY) {
                    return
                }
                if (!activePlayer.isPlaying()) {
                    return
                }
                // The three values are read here on the looper thread and captured into the job.
                // The coroutine therefore works with this snapshot and does not read the player
                // later.
                val duration = activePlayer.duration
                val currentPosition = activePlayer.currentPosition
                val bufferedPosition = activePlayer.bufferedPosition
                feedListOwner.scope.launch(
                    block = ProgressUpdateJob(currentPosition, bufferedPosition, duration, null),
                )
                // Rescheduling happens only after every check above has passed, so any early
                // return stops further progress reports.
                sendEmptyMessageDelayed(1, 500L)
            }
        }
    }
}
