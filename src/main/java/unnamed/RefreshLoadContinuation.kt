/*
 * Resubmits the adapter's current items with the load-more flag in a lifecycle coroutine, then
 * ends the load-more and refresh animations.
 */
package unnamed

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

fun FeedListFragment.refreshLoad(binding: FeedListBinding) {
    val loadMore = isLoadMore
    val items = listAdapter().items

    lifecycleScope.launch {
        submitItems(items, loadMore)
    }
    binding.refreshLayout.finishLoadMore(200)
    binding.refreshLayout.finishRefresh(0)

}
