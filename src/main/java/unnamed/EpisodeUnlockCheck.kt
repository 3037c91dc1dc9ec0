/*
 * Decides whether the recommended item at index is unlocked, caching the answer per index in
 * owner.unlockStates, then passes it and nextAction to RecommendController.applyUnlockState.
 */
package unnamed

import com.zenvovia.happy.look.ui.detail.recommend.bean.TopNResponse

class EpisodeUnlockCheck(
    private val owner: RecommendController,
    private val index: Int,
    private val response: TopNResponse,
    private val nextAction: NextAction
) {

    /**
     * 先查缓存, 否则查询数据库中是否存在该剧集的记录
     */
    suspend fun run() {
        val unlocked = if (owner.unlockStates.containsKey(index)) {
            owner.unlockStates[index]!!
        } else {
            // On a cache miss, the item counts as unlocked exactly when the collection table holds
            // a record for response.dramaId.
            val unlockedInRoom = AppContainer.getDatabase().collectionDao().findByDramaId(response.dramaId)
            val isUnlocked = unlockedInRoom != null
            owner.unlockStates[index] = isUnlocked
            isUnlocked
        }

        owner.unlockStates[index] = unlocked
        RecommendController.applyUnlockState(owner, nextAction, unlocked)
    }
}
