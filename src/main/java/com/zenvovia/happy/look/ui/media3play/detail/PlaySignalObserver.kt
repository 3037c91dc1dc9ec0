/*
 * Suspends while collecting player signals, and collectLatest cancels an unfinished handler when a
 * newer signal arrives.
 */
package com.zenvovia.happy.look.ui.media3play.detail

import kotlinx.coroutines.flow.collectLatest

/**
 * 收集播放器信号流的最新值，并交给收集逻辑处理。
 */
class PlaySignalObserver(private val viewModel: DetailMedia3PlayViewModel) {
    suspend fun run() = DetailMedia3PlayViewModel.playerSignalFlow.collectLatest(signalCollector(viewModel))
}
