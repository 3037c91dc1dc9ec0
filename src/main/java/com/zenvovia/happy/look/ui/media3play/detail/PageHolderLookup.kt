/*
 * Polls the pager's RecyclerView for the holder at startPosition and hands it to the page listener
 * along with limit when it is found.
 */
package com.zenvovia.happy.look.ui.media3play.detail

import android.util.Log
import kotlinx.coroutines.delay

class PageHolderLookup(
    private val page: DetailMedia3PlayViewPage,
    private val startPosition: Int,
    private val limit: Int,
) {
    suspend fun run() {
        var holder = page.mRecyclerView.findViewHolderForAdapterPosition(startPosition)
        // Retry up to 10 times while the holder is not yet laid out
        repeat(10) {
            if (holder == null) {
                Log.d(page.logTag, "viewCallBack: null")
                delay(200)
                holder = page.mRecyclerView.findViewHolderForAdapterPosition(startPosition)
            }
        }
        (holder as? PageAdapter.PageViewHolder)?.let { h -> page.listener?.onPageReady(limit, startPosition, h) }
        // Swiping is re-enabled even when no holder was found.
        page.mViewpage.isUserInputEnabled = true
    }
}
