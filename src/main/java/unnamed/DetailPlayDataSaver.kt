/*
 * Runs DetailPlayDataSaver.savePlayData on the IO dispatcher and passes every argument through
 * unchanged, so main-thread callers suspend instead of blocking.
 */
package unnamed

import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveDetailPlayData(
    detailItem: DetailItemForPlay,
    tagDetail: TagDetail,
    pushNotice: HashMap<String, Any?>,
    isAutoPlay: Boolean,
    fromHistory: Boolean,
    fromMobile: Boolean,
    isFav: Boolean,
    isMixPlay: Boolean
) {
    // The caller resumes only after the save returns, and any exception thrown by the save
    // propagates out of this call.
    withContext(Dispatchers.IO) {
        DetailPlayDataSaver.savePlayData(
            detailItem,
            tagDetail,
            pushNotice,
            isAutoPlay,
            fromHistory,
            fromMobile,
            isFav,
            isMixPlay
        )
    }
}
