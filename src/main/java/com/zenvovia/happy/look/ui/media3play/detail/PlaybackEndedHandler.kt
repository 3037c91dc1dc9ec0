/*
 * Acts only on the ended state: it logs, pauses the player, emits event 4, then tracks a
 * drama_play_over analytics event for the current item.
 */
package com.zenvovia.happy.look.ui.media3play.detail

import androidx.media3.common.Player
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem
import unnamed.Analytics
import unnamed.DebugLog

class PlaybackEndedHandler(
    private val playbackState: Int,
    private val viewModel: DetailMedia3PlayViewModel,
) {
    suspend fun run() {
        if (playbackState != Player.STATE_ENDED) return
        DebugLog.log("DetailMedia3ExoPlay", "onPlaybackStateChanged() called with: playbackState = STATE_ENDED mChapter_id:${viewModel.currentItem?.chapter_id}")
        viewModel.player?.pause()
        DetailMedia3PlayViewModel.playbackEventFlow.emit(4)
        // With no current item, the analytics event is skipped, but the pause and event 4 still
        // happen.
        viewModel.currentItem?.let {
            Analytics.instance().track(
                "drama_play_over",
                mapOf(
                    "dramaName" to it.drama_title,
                    "dramaId" to it.drama_id,
                    "chapter_id" to it.chapter_id,
                    "from" to it.from
                )
            )
        }
    }
}
