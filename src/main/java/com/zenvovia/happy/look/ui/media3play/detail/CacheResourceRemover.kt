/*
 * Spends one retry from the view model, waits a second, emits event 2004, evicts the current
 * item's cached resource, then clears the item.
 */
package com.zenvovia.happy.look.ui.media3play.detail

import com.zenvovia.happy.look.ui.media3play.PlayCacheHolder
import kotlinx.coroutines.delay

class CacheResourceRemover(private val viewModel: DetailMedia3PlayViewModel) {
    suspend fun run() {
        // Nothing happens once retryCount is zero or negative.
        if (viewModel.retryCount <= 0) return
        viewModel.retryCount--
        delay(1000)
        DetailMedia3PlayViewModel.playbackEventFlow.emit(2004)
        viewModel.currentItem?.let { item ->
            PlayCacheHolder.cache.removeResource("https://api.shortdrama.example/" + item.play_url)
        }
        viewModel.currentItem = null
    }
}
