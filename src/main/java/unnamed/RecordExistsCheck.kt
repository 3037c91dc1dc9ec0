/*
 * Reports whether the collection table holds a row for the given drama id.
 */
package unnamed

import android.content.Context
import com.zenvovia.happy.look.database.AppDatabase

suspend fun recordExists(context: Context, id: String): Boolean {
    return AppDatabase.getInstance(context).collectionDao()
        .getByDramaId(id) != null
}
