/*
 * Shows and syncs a drama's collect state for the playing item. showCollectIcon reads autoCollect
 * on an IO thread, combines it with VIP and coin status, and updates only the icon and local
 * history. toggleCollectAndSync also calls the collect endpoints. Both paths go through
 * toggleCollect, which picks the icon and the network call from isCollected.
 */
package unnamed

import android.content.Context
import android.widget.ImageView
import com.zenvovia.happy.look.net.NetService
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem
import com.teltavik.eromance.ugs.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

object PlayCollectHelper {
    @JvmField
    var autoCollect = true
    @JvmField
    var collectFlag: Boolean = false
    /**
     * With its own Job, coroutines launched here do not follow any screen's lifecycle, and nothing
     * in this object cancels them.
     */
    @JvmField
    val mainScope = CoroutineScope(Dispatchers.Main + Job())

    @JvmStatic
    suspend fun toggleCollectAndSync(context: Context, item: PlayMediaItem, isCollected: Boolean, collectImageView: ImageView?) = toggleCollect(context, item, isCollected, collectImageView, true,false)

    @JvmStatic
    suspend fun runOnIo() = suspendCancellableCoroutine<Boolean> { cont ->
        CoroutineScope(Dispatchers.IO).launch {
            cont.resume(autoCollect)
        }
    }

    @JvmStatic
    fun showCollectIcon(context: Context, item: PlayMediaItem, collectImageView: ImageView?, isVip: Boolean, hasEnoughCoin: Boolean)
    {
        mainScope.launch {
            // Any exception thrown inside is swallowed, so the icon stays as it was last set.
            kotlin.runCatching {
                collectFlag = runOnIo()
                // This equals autoCollect && (isVip || hasEnoughCoin). For example, autoCollect
                // true, not VIP and enough coin give true, so the collected icon shows and
                // prepareHistory runs because isVip is false.
                collectFlag = (collectFlag && isVip) || (collectFlag && hasEnoughCoin)
                toggleCollect(context,item,collectFlag,collectImageView,false,isVip)
            }
        }
    }

    suspend fun toggleCollect(context: Context, item: PlayMediaItem, isCollected: Boolean, collectImageView: ImageView?, updateNet: Boolean, isVip: Boolean) {

        if (!isCollected) {
            collectImageView?.setImageResource(R.drawable.img_collect)
            if (updateNet)
            {
                withContext(Dispatchers.IO){
                    // The cache load finishes on IO before addCollect is sent.
                    AppContainer.app.loadDramaDbCache(item.drama_id)
                }
                AppContainer.api.service().addCollect(NetService.AddCollectBean(item.drama_id))
            }
        }
        else {
            collectImageView?.setImageResource(R.drawable.img_collected)
            // Without a network update, history is prepared only for users who are not VIP.
            if (updateNet || !isVip)
            {
                prepareHistory(context, item)
            }
            if (updateNet)
                AppContainer.api.service().updateCollect(NetService.CollectBean(item.drama_id, item.chapter_index, 0))
        }
    }

    suspend fun prepareHistory(context: Context, item: PlayMediaItem) {
        val willDelete = item.drama_id
        try {
            withContext(Dispatchers.IO) {
                val submittedValue = AppContainer.db.playHistoryDao().getHistoryByDramaIds(setOf(willDelete)).firstOrNull()?.dramaId
                val judgeValue = HistoryCollectBatchActions.getListWithoutDeleted(context, submittedValue)
                HistoryCollectBatchActions.submitData(judgeValue, setOf(willDelete)) {
                    HistoryCollectBatchActions.getListWithoutDeleted(context, it)
                }
            }
        } catch (e: Exception) {
            // failures are ignored
        }
    }
}
