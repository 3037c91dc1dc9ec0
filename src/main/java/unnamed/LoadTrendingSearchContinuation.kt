/*
 * Fetches trending searches. When the code is 0 and the data is present, it hides the error
 * layout, shows the items after two header rows, scrolls to the top and emits the first title as
 * the search hint. Any nonzero code shows the error layout.
 */
package unnamed

import android.view.View

import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.ui.search.SearchActivity
import com.shorts.wave.drama.ui.search.bean.SearchBean

suspend fun SearchActivity.loadTrendingSearch() {
    val list = DatabaseFactory.getNetService().getTrendingSearch()
    list.data?.takeIf { list.code == 0 }?.also {
        EventReporter.getInstance().report("search_trending_show")
        mBinding.errorLayout.visibility = View.GONE
        val trendList = arrayListOf(
            SearchBean(headType = 3),
            SearchBean(headType = 1)
        )
        // Header type 0 marks each fetched item as a plain row, unlike the two header entries with
        // types 3 and 1.
        it.forEach { item ->
            item.headType = 0
        }
        trendList.addAll(it)

        mAdapter.setData(
            trendList, SearchListType.TRENDING, ""
        )
        // The scroll is posted so that it runs after the new data has been laid out.
        mBinding.recyclerView.post(Runnable {
            mBinding.recyclerView.scrollToPosition(0)
        })


        if (it.isNotEmpty()) {
            val hint = it[0].title
            DramaApplication.appEvents().searchHint.emit(hint)
        }

    }
    if (list.code != 0) {
        mBinding.errorLayout.visibility = View.VISIBLE
    }
}
