/*
 * Stores a keyword under today's yyyy-MM-dd date, then deletes entries older than the date seven
 * days back. Any exception is swallowed silently.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

suspend fun saveSearchHistory(keyword: String) {
    try {
        val dao = DatabaseFactory.getDatabase().searchHistoryDao()
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        dao.insert(SearchHistory(today, keyword))

        // 清理7天前的历史
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, -7)
        // The cutoff uses the same pattern as the stored dates, so both values share one text
        // form.
        val cutoffDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)
        dao.deleteHistoriesOlderThan(cutoffDate)
    } catch (e: Exception) {
    }
}
