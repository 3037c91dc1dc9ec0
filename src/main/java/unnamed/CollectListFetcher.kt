/*
 * Resumes a suspended caller with collect entries, taken from either the local collect table or
 * one server page. The "first_query_collect" preference decides which path runs, and it is the
 * only state the two paths share. It defaults to true and is cleared only after a successful
 * server response. A failed response therefore leaves the next call on the network path. On
 * success, each server entry is mapped to a PushDataEntity, written to the database and added to
 * the returned list.
 */
package unnamed

import android.content.Context
import com.zenvovia.happy.look.DramaApplication
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CancellableContinuation

// The first query pulls the collect list from the server and stores it locally; later queries read the local database.
private suspend fun fetchCollectList(continuation: CancellableContinuation<List<PushDataEntity>?>) {
    val prefs = DramaApplication.getAppContext().getSharedPreferences(DramaApplication.getAppContext().packageName, Context.MODE_PRIVATE)
    val firstQuery = prefs.getBoolean("first_query_collect", true)
    if (!firstQuery) {
        val itemDao = AppContainer.getDatabase().collectDao()
        val itemList = itemDao.queryCollects(0)
        continuation.resumeSafely(itemList)
        return
    }
    val list = mutableListOf<PushDataEntity>()
    val dramaService = AppContainer.getNetService()
    // This is a single request for page 1 with page size 50, and no further pages are requested
    // here.
    val response = dramaService.getCollectPage(1, 50)
    val entities = response.data
    if (entities != null && response.code == 0) {
        entities.forEach {
            val dramaId = it.drama_id
            val dramaChapterId = it.chapter_id
            val dramaTitle = it.drama_title
            val dramaCover = it.drama_cover
            val totalChapters = it.chapters
            val playChapterIndex = it.chapter_index
            val playProgress = it.progress
            // Unparsable update times fall back to 0
            val pushTime = try {
                // The !! turns a null parse result into an exception, so a null result also falls
                // back to 0.
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(it.updated_at)!!.time
            } catch (e: Exception) {
                0L
            }
            val entity = PushDataEntity(
                dramaId,
                dramaChapterId,
                dramaTitle,
                dramaCover,
                "",
                totalChapters,
                playChapterIndex,
                playProgress,
                pushTime
            )
            // Each entry is inserted as soon as it is built, so all rows are written before the
            // caller resumes.
            AppContainer.getDatabase().collectDao().insertCollect(entity)
            list.add(entity)
        }
        // The caller resumes before the flag is written, and apply() saves the flag
        // asynchronously.
        continuation.resumeSafely(list)
        val preferences = DramaApplication.getAppContext().getSharedPreferences(DramaApplication.getAppContext().packageName, Context.MODE_PRIVATE)
        preferences.edit().putBoolean("first_query_collect", false).apply()
    }

    // A nonzero code, or code 0 with no data, resumes with null.
    if (entities == null || response.code != 0) {
        continuation.resumeSafely(null)
    }
}
