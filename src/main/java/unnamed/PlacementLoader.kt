/*
 * Stores the placement id on the repository, then fetches placement info from the regular or
 * premium endpoint. Data from a code-0 response goes to PlacementWorker on the Default dispatcher,
 * and a nonzero code posts the failure value.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlacementLoader(
    private val viewModel: DailyRepository,
    private val placementId: Int
) {

     suspend fun load() {
        viewModel.placementId = placementId
        // The premium endpoint is used only when this string resource equals the literal.
        val isPremium = R.string.premium_content_0324.getString() == "premium_content"
        val response = if (!isPremium) {
            viewModel.netService.getPlacementInfo(viewModel.placementId, 4)
        } else {
            viewModel.netService.getPremiumPlacementInfo(viewModel.placementId, 4)
        }

            val placementInfo =
                response.data.takeIf { response.code == 0 }
            if (placementInfo != null) {
                withContext(Dispatchers.Default) {
                    PlacementWorker(viewModel, placementInfo).invoke(this)
                }

            }

            //请求失败
            if (response.code != 0) {
                Log.d(
                    "HomeRefreshViewModel",
                    "loadPlacementDramaData request failed, code: ${response.code},msg${response.msg}"
                )
                // A code of 0 with null data reaches neither branch, so nothing is posted.
                viewModel.placementData.postValue(viewModel.failureValue)
            }


    }

}
