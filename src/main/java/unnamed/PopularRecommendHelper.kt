/*
 * Builds the recommendation list for a recommendation dialog and shows it. Two cached drama
 * entries are tried first through RecommendRepository. If neither yields a usable item, the stored
 * push entry is read from the Room database and turned into one recommendation, taken from a
 * repository lookup or built from the push fields. mergeRecommends puts that push-based item at
 * the front, drops a duplicate, trims the list and reorders it. showMergedRecommendDialog then
 * sorts ad-sourced items last, shows the dialog and sets mergedDramaIdFromBatch.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.room.util.DBUtil
import com.zenvovia.happy.look.database.CollectionDao
import com.zenvovia.happy.look.utils.recommend.PopularRecommend
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine

object PopularRecommendHelper {
    /**
     * Optional hook; when set, it shows the empty-list tip instead of the dialog.
     */
    var onToast: SwitchFunction? = null

    /**
     * Set to true once the merged dialog has been shown; nothing in this object sets it back to
     * false.
     */
    var mergedDramaIdFromBatch: Boolean = false

    /**
     * Fallback built only from push fields. from = "ad" makes the dialog sort place it after
     * non-ad items, and episodeDuration receives the push link unchanged.
     */
    fun buildDefaultPopularRecommend(pushData: PushDataEntity): PopularRecommend =
        PopularRecommend(
            dramaId = pushData.dramaId,
            episodeCount = pushData.episodeCount,
            episodeIndex = pushData.episodeIndex,
            episodeTitle = "",
            title = pushData.title,
            cover = pushData.cover,
            follows = "0",
            episodeDuration = pushData.link,
            desc = "",
            totalWatches = 0,
            totalFollows = 0,
            isFollowed = "",
            subTags = mutableListOf(),
            subEpisodeList = mutableListOf(),
            videoList = mutableListOf(),
            from = "ad",
        )

    /**
     * Turns a launched load into a suspending result: it resumes with the first item of page 1, or
     * with null when the load fails or returns no items.
     */
    suspend fun awaitSubDrama(
        scope: CoroutineScope,
        pushData: PushDataEntity,
    ): PopularRecommend? =
        suspendCancellableCoroutine { cont: CancellableContinuation<PopularRecommend?> ->
            scope.launch {
                RecommendRepository.loadDrama(pushData.dramaId ?: "", 1).fold(
                    onSuccess = { resp -> cont.resume(resp.items.firstOrNull()) {} },
                    onFailure = { cont.resume(null) {} },
                )
            }
        }

    /**
     * Loads page 1 for the cached entries under keys 10 and 1 and keeps the first item of each.
     * Failed loads and items whose dramaId is null or empty are dropped, so the result can be an
     * empty list.
     */
    private suspend fun loadCachedRecommends(scope: LifecycleCoroutineScope): List<PopularRecommend>? {
        return listOfNotNull(
            RecommendRepository.loadDrama(RecommendCache.get(10).id, 1)
                .fold(onSuccess = { it }, onFailure = { null })
                ?.items
                ?.firstOrNull(),
            RecommendRepository.loadDrama(RecommendCache.get(1).id, 1)
                .fold(onSuccess = { it }, onFailure = { null })
                ?.items
                ?.firstOrNull(),
        ).filter { item -> !item.dramaId.isNullOrEmpty() }
    }

    /**
     * Reads the push entry inside a suspending Room transaction. With no entry it returns an empty
     * list, otherwise exactly one item.
     */
    suspend fun loadRecommendList(scope: CoroutineScope): MutableList<PopularRecommend> {
        val dao = AppContainer.instance.db.collectionDao() as CollectionDao
        val push = DBUtil.performSuspending(dao.db, true, false, SwitchFunction(4)) as PushDataEntity?
        val list: MutableList<PopularRecommend> = ArrayList()
        if (push == null) return list
        val sub = awaitSubDrama(scope, push)
        list.add(sub ?: buildDefaultPopularRecommend(push))
        return list
    }

    /**
     * The cached lookups run on IO. If they return an empty list, for example because both loads
     * failed, the result comes from the push-based list instead.
     */
    suspend fun loadRecommends(scope: LifecycleCoroutineScope): List<PopularRecommend> =
        withContext(Dispatchers.IO) {
            loadCachedRecommends(scope)
        }?.takeIf { it.isNotEmpty() } ?: loadRecommendList(scope)

    /**
     * Mutates the given list in place and returns that same list.
     */
    suspend fun mergeRecommends(
        recommends: ArrayList<PopularRecommend>,
        scope: LifecycleCoroutineScope,
    ): List<PopularRecommend> {
        val dao = AppContainer.instance.db.collectionDao() as CollectionDao
        val push = DBUtil.performSuspending(dao.db, true, false, SwitchFunction(4)) as PushDataEntity?
        if (push != null) {
            val sub = awaitSubDrama(scope, push) ?: buildDefaultPopularRecommend(push)

            // Only the last entry whose non-null dramaId matches is removed before the new item is
            // inserted at index 0.
            val dup = recommends.findLast {
                it.dramaId != null && it.dramaId == sub.dramaId
            }
            if (dup != null) recommends.remove(dup)
            recommends.add(0, sub)
        }
        // Removes at most one element, so a list of 5 becomes 4 but a list of 6 stays at 5.
        if (recommends.size > 4) recommends.removeAt(recommends.lastIndex)
        // Swaps the first item with the middle one. With size 4, middle is 1, so items 0 and 1
        // swap. With size 3 or 1, middle is 0 and nothing moves.
        val middle = maxOf(recommends.size / 2 - 1, 0)
        if (recommends.size > 0) {
            val tmp = recommends[middle]
            recommends[middle] = recommends[0]
            recommends[0] = tmp
        }
        return recommends
    }

    suspend fun showMergedRecommendDialog(
        activity: FragmentActivity,
        recommends: List<PopularRecommend>,
    ) {
        // With an empty list, only the tip is shown (if a hook is set) and no dialog opens.
        if (recommends.isEmpty()) {
            onToast?.invoke(RecommendTexts.emptyTip)
            return
        }
        val sorted = if (recommends.size > 1) {
            withContext(Dispatchers.Default) {
                // Items with the same ad status compare equal, and sortedWith is stable, so non-ad
                // items keep their order and come before ad items.
                recommends.sortedWith(Comparator { o1, o2 ->
                    if ((o1.from == "ad") == (o2.from == "ad")) 0 else if (o1.from == "ad") 1 else -1
                })
            }
        } else recommends
        val dialog = RecommendDialog(activity, sorted)
        dialog.onOkClick = ActivityAction(activity, 0)
        dialog.onClickDismiss = IndexedCallback(2)
        dialog.onShown = SwitchFunction(20)
        dialog.onDismissed = ActivityAction(activity, 1)
        dialog.show(activity)
        // Set only after show has been called, so the early empty-list return leaves it unchanged.
        mergedDramaIdFromBatch = true
        EventTracker.track(1, "new_drama_recommend_today_show")
    }
}
