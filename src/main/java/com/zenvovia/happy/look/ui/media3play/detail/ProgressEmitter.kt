/*
 * Publishes one progress snapshot from the position, buffered position and duration captured at
 * construction, so each run emits the same values again.
 */
package com.zenvovia.happy.look.ui.media3play.detail

/**
 * 发出播放进度的最新播放、缓冲位置和时长快照。
 */
class ProgressEmitter(
    private val position: Long,
    private val buffered: Long,
    private val duration: Long,
) {
    suspend fun run() {
        DetailMedia3PlayViewModel.progressFlow.emit(
            DetailMedia3PlayViewModel.PlaybackProgress.Snapshot(
                position = position,
                buffered = buffered,
                duration = duration,
            )
        )
    }
}
