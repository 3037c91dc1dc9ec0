/*
 * Fetches search suggestions for a keyword and updates the search screen. A nonempty successful
 * list logs an event, hides the empty layout and shows up to ten suggestions, while an empty list
 * or a nonzero code shows the empty layout.
 */
package unnamed

import android.view.View
import com.zenvovia.happy.look.ui.search.SearchActivity

class SearchSuggestLoader(
    private val keyword: String,
    private val activity: SearchActivity,
) {
     suspend fun load() {
        val repo = AppContainer.instance.netService()
        val response = repo.getSearchSuggest(keyword)

        val searchSuggestBeans =
            response.data.takeIf { response.code == 0 }
        if (searchSuggestBeans != null) {
            if (searchSuggestBeans.isNotEmpty()) {
                Analytics.getInstance().logEvent("search_suggest_show", mapOf("content" to keyword))

                with(activity.mBinding) {
                    emptyLayout.visibility = View.GONE
                    // Every returned suggestion is retagged, though only the first ten reach the
                    // adapter.
                    searchSuggestBeans.forEach { it.headType = 5; it.contentAttr = 5 }
                    activity.mAdapter.updateData(searchSuggestBeans.take(10), SearchListType.SUGGEST, keyword)
                    recyclerView.post(SearchRunnable(activity, 1))
                }
            } else {
                activity.mBinding.emptyLayout.visibility = View.VISIBLE
            }
        }
        // Code 0 with null data changes nothing on screen.
        if (response.code != 0) {
            activity.mBinding.emptyLayout.visibility = View.VISIBLE
        }
    }
}
