/*
 * Reacts to a page change in the recommend dialog by storing the position, resetting the shared
 * RecommendPlayManager, showing the title and attaching the player to the selected holder's
 * container. It then starts playback and background loads. Two separate try blocks split the work:
 * a failure during setup, such as an out-of-range position, is logged and ends the call, while a
 * later failure is only logged. Coroutine tasks run in the activity's lifecycleScope, so they are
 * launched only when the activity is an AppCompatActivity.
 */
package unnamed

import android.app.Activity
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.zenvovia.happy.look.ui.media3play.PlayMediaItem
import com.zenvovia.happy.look.ui.media3play.recommend.RecommendPlayManager
import com.zenvovia.happy.look.utils.recommend.PopularRecommend

import kotlinx.coroutines.launch

/**
 * Item 选中监听
 */
class RecommendItemSelectListener(
    private val owner: RecommendDramaDialog,
    private val binding: RecommendDramaBinding
) : OnItemSelectListener {

    override fun onItemSelected(position: Int, itemHolder: RecommendPagerAdapter.ViewHolder) {
        val outer = owner
        var recommendBean: PopularRecommend? = null
        try {
            outer.currentPosition = position

            RecommendPlayManager.getInstance().reset()
            recommendBean = outer.recommendList[position]

            outer.binding.titleText.text = recommendBean?.dramaTitle
            RecommendPlayManager.getInstance().attachTo(itemHolder.container)

        } catch (e: Exception) {
            Log.d("RecommendDramaDialog", "toggleSurfaceView: $e")
            return
        }

        val context: Activity = outer.activity

        try {
            val bean = recommendBean

            if (bean != null) {
                // The sixth constructor argument is passed as an empty string; the other fields
                // come straight from the selected bean.
                val playMediaItem = PlayMediaItem(
                    bean.dramaId,
                    bean.dramaTitle,
                    bean.dramaCover,
                    bean.firstFrame,
                    bean.chapterId,
                    "",
                    bean.chapters,
                    bean.chapterIndex,
                    bean.playUrl,
                    bean.subList
                )
                RecommendPlayManager.getInstance().play(playMediaItem)

                val isLiked = LikeStatus.isLiked()
                // The status task is started only while LikeStatus reports not liked.
                if (!isLiked && context is AppCompatActivity) {
                    context.lifecycleScope.launch(block = RecommendStatusTask(outer, bean, bean))
                }
            }

            RecommendPlayManager.getInstance().listener = RecommendPlayListener(outer)

            if (bean != null && context is AppCompatActivity) {
                context.lifecycleScope.launch(block = EpisodeLoadTask(outer, position, bean, binding))
            }

            // Called even when the bean is null, so the callback must accept null.
            outer.onRecommendSelected?.invoke(bean)

        } catch (e: Exception) {
            Log.d("RecommendDramaDialog", "toggleSurfaceView: $e")
        }
    }
}
