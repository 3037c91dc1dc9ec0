/*
 * Computes two user behavior tags on the IO dispatcher. Each tag is published through f0.J and
 * also set as an analytics user property. The date helpers format days as yyyy-MM-dd in the
 * default locale.
 */
package unnamed

import android.util.Log
import com.zenvovia.happy.look.utils.UserBehaviorManager.UserBehaviorTagBean
import com.onesignal.f0
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

suspend fun sendUserBehaviorTags(tags: UserBehaviorTagBean) {
    // 用户行为标签：是否为高日活用户
    val isHighDailyActiveUser = withContext(Dispatchers.IO) {
        checkHighDailyOpen(tags)
    }
    Log.d("UserBehaviorManager", "sendHighDailyOpenTag: $isHighDailyActiveUser")
    // Values are sent as their string form, so true becomes "true".
    f0.J("high_daily_open", "$isHighDailyActiveUser")
    Analytics.getInstance().setUserProperty("high_daily_open", "$isHighDailyActiveUser")

    // 用户行为标签：看剧时长
    val watchDramaTime = withContext(Dispatchers.IO) {
        checkWatchDramaTime(tags)
    }
    Log.d("UserBehaviorManager", "watchDramaTime: $watchDramaTime")
    f0.J("watch_drama_time", "$watchDramaTime")
    Analytics.getInstance().setUserProperty("watch_drama_time", "$watchDramaTime")
}

fun getTodayDate(): String {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    return dateFormat.format(Date())
}

fun formatDateDaysAgo(days: Int): String {
    val calendar = Calendar.getInstance()
    // Subtracting from DAY_OF_YEAR rolls across month and year boundaries, so subtracting 3 days
    // from Jan 2 gives Dec 30 of the year before.
    calendar.add(Calendar.DAY_OF_YEAR, -days)
    return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)
}
