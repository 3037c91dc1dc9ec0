/*
 * Fetches one page of the recommend list and clears the fragment's refresh, load-more and loading
 * indicators. On success it adds watch progress to each item and then hands the page to the
 * onLoaded callback. The empty view is shown only when there is nothing to display. For a
 * successful page, that means both the new list and the fragment's existing items are empty; for a
 * failed response, it means the existing items are empty.
 */
package unnamed

import android.view.View

import com.zenvovia.happy.look.net.NetService
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import com.zenvovia.happy.look.net.entity.RecommendListResponse

import java.util.ArrayList

class LoadRecommendPageCoroutine(
    private val pageIndex: Int,
    private val fragment: RecommendTabFragment,
    private val onLoaded: FlowProvider
) {
    public final suspend fun load() {
        val service: NetService = AppContainer.serviceLocator.netService()
        val response = service.getRecommendList(pageIndex)

        // Hide loading
        (fragment.binding as RecommendTabBinding?)?.let { binding ->
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            binding.stateLayout?.loadingView?.setVisibility(View.GONE)
        }

        val data: Any? = response.data
        val cachedData: ArrayList<*> = fragment.items
        if (data != null) {
            val dataResponse: RecommendListResponse? =
                if (response.code != 0) null else data as RecommendListResponse
            if (dataResponse != null) {
                if (dataResponse.list.isEmpty()
                    && cachedData.isEmpty()
                ) {
                    // Show empty view
                    (fragment.binding as RecommendTabBinding?)?.let { binding ->
                        binding.stateLayout?.emptyView?.setVisibility(View.VISIBLE)
                    }
                } else {
                    // Hide empty view
                    (fragment.binding as RecommendTabBinding?)?.let { binding ->
                        binding.stateLayout?.emptyView?.setVisibility(View.GONE)
                    }
                }

                // Enrich with watched data
                for (item: DramaInfoItem in dataResponse.list) {
                    // Items with no history entry, or any item when the cache is null, keep their
                    // existing watched fields.
                    val records = WatchHistoryCache.records
                    if (records != null) {
                        val record: WatchRecord? = records.get(item.drama_id)
                        if (record != null) {
                            item.watchedIndex = record.episodeIndex
                            /**
                             * Fraction of the episode watched, e.g. position 30000 over duration
                             * 120000 gives 0.25; a zero duration gives 0.
                             */
                            item.watchedProgress = if (record.duration > 0)
                                record.position.toFloat() / record.duration else 0f
                        }
                    }
                }
                // The empty-view decision above uses fragment.items as read before this callback
                // runs.
                onLoaded.invoke(dataResponse.list)
            }
        }

        if (response.code != 0) {
            if (cachedData.isEmpty()) {
                (fragment.binding as RecommendTabBinding?)?.let { binding ->
                    binding.stateLayout?.emptyView?.setVisibility(View.VISIBLE)
                }
            } else {
                (fragment.binding as RecommendTabBinding?)?.let { binding ->
                    binding.stateLayout?.emptyView?.setVisibility(View.GONE)
                }
            }
        }
    }
}
