/*
 * Emits a snapshot with all three values at zero through the same progressFlow that
 * ProgressEmitter uses.
 */
package com.zenvovia.happy.look.ui.media3play.detail

/**
 * 将播放进度快照恢复到其初始空状态。
 */
class ResetProgressEmitter {
    suspend fun run() {
        DetailMedia3PlayViewModel.progressFlow.emit(
            DetailMedia3PlayViewModel.PlaybackProgress.Snapshot(0L, 0L, 0L)
        )
    }
}
