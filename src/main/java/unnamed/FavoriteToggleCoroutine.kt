/*
 * Flips the favorite flag for the owner's current index and keeps favoriteState and the owner's
 * per-index map equal. It then pushes the state to stateSink, persists it through
 * CollectRepository and reports a tracking event.
 */
package unnamed

import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem

class FavoriteToggleCoroutine(
    private val playItem: PlayMediaItem,
    private val favoriteState: BooleanHolder,
    private val owner: DetailPlayController,
    private val stateSink: StateSink,
    private val detail: DetailItemForPlay
) {

    /**
     * 切换收藏状态
     */
     suspend fun run() {
        // A cached entry for the current index wins over favoriteState. Either way the new state
        // is the negation, so a cached true becomes false.
        val currentState = if (owner.favoriteStates.containsKey(owner.currentIndex)) {
            !owner.favoriteStates[owner.currentIndex]!!
        } else {
            !favoriteState.value
        }

        favoriteState.value = currentState
        owner.favoriteStates[owner.currentIndex] = favoriteState.value

        DetailPlayController.applyFavoriteState(owner, stateSink, favoriteState.value)

        CollectRepository.updateCollect(owner.host, playItem, favoriteState.value, null)

        // true reports collect_favor and false reports collect_cancel.
        val trackEvent = if (favoriteState.value) "collect_favor" else "collect_cancel"
        owner.onTrackEvent?.invoke(detail, trackEvent)
    }
}
