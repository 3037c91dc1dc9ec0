/*
 * Finds whether the drama at a list position is favorited and reports the answer through
 * onFavoriteChecked. The answer is cached per position, so the collection database is queried only
 * when that position has no cached answer.
 */
package unnamed

import com.zenvovia.happy.look.utils.recommend.PopularRecommend

suspend fun PopularRecommendPresenter.checkPopularRecommendCache(position: Int, item: PopularRecommend, callback: ResultCallback) {
    val isFav: Boolean
    if(this.favoriteCache.containsKey(position)){
        isFav = this.favoriteCache[position]!!
    }else{
        isFav = AppContainer.instance.appDatabase().collectionDao().getByDramaId(item.dramaId)?.let {
            true
        }?: false
        this.favoriteCache[position] = isFav
    }
    this.favoriteCache[position] = isFav
    this.onFavoriteChecked(callback, isFav)
}
