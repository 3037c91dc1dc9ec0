/*
 * Turns reward coins held in shared preferences into free minutes, capped per day through
 * TodayPrefs, and stores the free-time end as a millisecond timestamp. checkAutoRenew gates on
 * auto_renew_enable, then calls computeRenewDuration, which sizes the minutes and cost, calls
 * grantPrize, extends the end time through grantFreeMinutes and records today's total. isFreeTime
 * reads that end time back. Every SharedPreferences access here uses the file named after the
 * package.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.reward.AdFreeConfig
import com.zenvovia.happy.look.reward.PrizeConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RewardActivityManager() {
    val tag = "RewardActivityManager"
    val scope = CoroutineScope(Dispatchers.Main + Job())
    var renewJob: RenewTask? = null

    val observer = LifecycleTracker()


    companion object {

        val coinFlow = MutableStateFlow(0L)

        /**
         * 获取奖励金币数量
         */
         fun getRewardCoin(): Int {
            // Missing reward_coin reads as 0, which makes computeRenewDuration return 0.
            return DramaApplication.getInstance().getSharedPreferences(
                DramaApplication.getInstance().packageName,
                0
            ).getInt("reward_coin", 0)
        }

        /**
         * 检查并触发自动续租
         */
        suspend fun checkAutoRenew(
            manager: RewardActivityManager,
            eventName: String
        ) {
            // renew_duration is the event id computeRenewDuration passes to grantPrize, so that
            // event never starts another renewal check.
            if (TextUtils.equals(eventName, "renew_duration")) {
                return
            }

            val sp = DramaApplication.getInstance().getSharedPreferences(
                DramaApplication.getInstance().packageName, 0
            )

            if (!sp.getBoolean("auto_renew_enable", false)) {
                return
            }

            // A positive result means coins and minutes were already granted. 0 means too few
            // coins, and -1 means today's cap was reached.
            val duration = manager.computeRenewDuration(false)
            if (duration > 0) {
                manager.scope.launch {

                }
            }
        }

    }


    /**
     * The no-argument constructor registers nothing. This one registers both the manager and its
     * LifecycleTracker with the lifecycle through LifecycleHook.
     */
    constructor(lifecycle: Lifecycle) : this() {
        lifecycle.addObserver(LifecycleHook(this, 3))

        lifecycle.addObserver(LifecycleHook(observer, 1))

    }

    /**
     * 计算续租时长
     */
    suspend fun computeRenewDuration(isForce: Boolean): Int {
        val coin = getRewardCoin()
        var config: AdFreeConfig? = ConfigCenter.getAdFreeConfig()
        // Each default applies on its own when config or that field is null: 5000 coins per 10
        // minutes, and at most 60 minutes a day.
        var unit = config?.task_ex_value ?: 5000
        var unitTime = config?.task_ex_unit ?: 10
        val maxTime = config?.ex_max_time ?: 60

        // Forced mode uses the play rates, 2500 per 5 by default, and skips folding today's renew
        // count.
        if (isForce) {
            unit = config?.drama_play_ex_value ?: 2500
            unitTime = config?.drama_play_ex_unit ?: 5
        } else {
            // 把今日续期次数折算成续期时长, 并清零次数
            val reductionCount = TodayPrefs.getInt("today_renew_duration")
            if (reductionCount > 0) {
                TodayPrefs.putInt(reductionCount * unitTime, "today_renew_duration_time")
                TodayPrefs.putInt(0, "today_renew_duration")
            }
        }

        // Integer division keeps only whole units. With 12000 coins at 5000 per 10 minutes this
        // gives 2 × 10 = 20 minutes, while 4999 coins gives 0.
        val duration = ((coin / unit) * unitTime).toInt()

        if (duration <= 0) {
            return 0
        }

        // 检查今日续租时间是否达到上限
        val todayRenewDuration = TodayPrefs.getInt("today_renew_duration_time")
        if (todayRenewDuration >= maxTime) {
            return -1
        }

        var actualDuration = duration
        // This clamps the result to what is left of the daily allowance. With 50 minutes already
        // used and a cap of 60, a 20-minute result is cut to 10.
        if (todayRenewDuration + duration > maxTime) {
            actualDuration = maxTime - todayRenewDuration
        }

        // 按实际时长计算金币数并发放
        val cost = (unit / unitTime) * actualDuration

        // The cost passed here comes from the clamped minutes. In the example above it is (5000 /
        // 10) × 10 = 5000 coins.
        grantPrize(
            DramaApplication.getInstance(),
            PrizeConfig(
                "renew_duration",
                "coin",
                0
            ),
            "renew_duration",
            cost
        )

        grantFreeMinutes(actualDuration)
        // Today's total now includes the granted minutes, so reaching the cap makes the next call
        // return -1.
        TodayPrefs.putInt(
            todayRenewDuration + actualDuration,
            "today_renew_duration_time"
        )

        return actualDuration
    }

    fun grantFreeMinutes(duration: Int) {
        // 正常续租按分钟计算时间, 并且是增量计算 , 比如当前免费时间还有15分钟,  下次续期又为20分钟,  则加起来总计 35分钟
        val freeTime = LongHolder()
        val sp = DramaApplication.getInstance().getSharedPreferences(
            DramaApplication.getInstance().packageName, 0
        )
        freeTime.value = sp.getLong("reward_free_time", 0L)
        // When the stored end has passed, the base becomes the current time, so expired time is
        // not counted. A 20-minute grant then ends at now + 1,200,000 ms.
        if (!isFreeTime()) {
            freeTime.value = System.currentTimeMillis()
        }
        val endTime = duration * 60 * 1000L + freeTime.value

        DramaApplication.getInstance()
            .getSharedPreferences(
                DramaApplication.getInstance().packageName,
                0
            )
            .edit()
            .putLong("reward_free_time", endTime)
            .apply()

        scope.launch {

        }
    }

    /**
     * 发放奖励
     */
    suspend fun grantPrize(
        context: Context,
        prize: PrizeConfig,
        eventId: String,
        cost: Int
    ) {
        withContext(Dispatchers.IO) {

        }
    }

    fun isFreeTime(): Boolean {
        if (AppFlags.timeModified) {
            LogUtil.d(tag, "isFreeTime modifiedTime")
            return false
        }

        val sp = DramaApplication.getInstance().getSharedPreferences(
            DramaApplication.getInstance().packageName, 0
        )
        // With no stored end, the default 0 makes any current time count as not free. timeDiff is
        // negative while free time remains and is logged in seconds.
        val endTime = sp.getLong("reward_free_time", 0L)
        val currentTime = System.currentTimeMillis()
        val timeDiff = currentTime - endTime

        val isFree = timeDiff <= 0
        LogUtil.d(
            tag,
            "isFreeTime: $isFree" + "  freeTime : ${timeDiff / 1000} freeEndTime:$endTime"
        )
        return isFree
    }

    suspend fun refreshTodayCoinNum() {
        if (AppFlags.timeModified) {
            LogUtil.d(tag, "refreshTodayCoinNum modifiedTime")
            return
        }

        // A null count from coinDao is stored as 0.
        val count =
            AppContainer.getDatabase().coinDao().getCoinNum() ?: 0
        DramaApplication.getAppState().todayCoinNum = count
    }

}
