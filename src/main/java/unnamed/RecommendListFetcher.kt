package unnamed

import android.util.Log
import com.zenvovia.happy.look.utils.recommend.PopularRecommend
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope

class RecommendListFetcher(
    private val continuation: CancellableContinuation<List<PopularRecommend>?>,
) {
     /**
      * Resumes the continuation with a copy of the list, or null when the list is missing or the
      * code is nonzero.
      */
     suspend fun fetch(scope: CoroutineScope) {
        val response = AppContainer.instance.netService().getPopularRecommendList()
        // Data is used only when the code is 0, so a nonzero code always takes the failure branch
        // below.
        val recommendInfo = response.data.takeIf { response.code == 0 }

        if (recommendInfo != null) {
            val list = recommendInfo.list
            if (list != null) {
                val newRecommendList = mutableListOf<PopularRecommend>()
                newRecommendList.clear()
                newRecommendList.addAll(list)

                resumeContinuation(continuation, newRecommendList)
            } else {
                resumeContinuation(continuation, null)
            }

        }

        // Success and failure branches are exclusive on recommendInfo, so the continuation is
        // resumed once per fetch, also when code 0 comes with no data.
        if (recommendInfo == null) {
            Log.d("NewRecommendDramaManager", "getNewRecommendList Error: ")
            resumeContinuation(continuation, null)
        }
    }

}
