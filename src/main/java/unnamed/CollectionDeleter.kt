package unnamed

import android.content.Context
import com.zenvovia.happy.look.database.AppDatabase

/**
 * A deleter is bound to one key for its whole life; build a new one per drama id.
 */
class CollectionDeleter(
    private val context: Context,
    private val key: String
) {

    /**
     * 在数据库写事务中删除该 key 对应的剧集记录
     */
     suspend fun delete() {
        // Deletes only the collection record whose drama id equals key; it returns nothing.
        val db = AppDatabase.getInstance(context)
        db.collectionDao().deleteByDramaId(key)
    }
}
