/*
 * Refreshes today's coin count, then redraws the reward activity's UI.
 */
package unnamed

import com.zenvovia.happy.look.reward.activity.RewardActivity

suspend fun RewardActivity.waitAndRefresh() {
    rewardManager.refreshTodayCoinNum()
    refreshUi()
}
