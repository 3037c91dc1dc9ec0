/*
 * Settles a prize claim: it first charges any coin cost, then credits coin prizes, then records
 * and logs the award and may trigger an auto-renew check. Balances live under the "reward_coin"
 * key of the package-named preferences. Each ledger entry is an AwardBean in the award table, with
 * type -1 for spending, 1 for coin prizes and 0 for other prizes. Sync and refresh tasks are
 * launched on the reward manager's scope and are not awaited.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils

import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.reward.PrizeConfig

import kotlinx.coroutines.launch

public final class ClaimPrizeCoroutine(
    private val prize: PrizeConfig,
    private val scene: String,
    private val costCoins: Int,
    private val rewardManager: RewardActivityManager,
    private val context: Context
) {
    public final suspend fun claim(): PrizeConfig {
        // An empty scene falls back to the prize name, so every ledger entry and analytics event
        // carries some label.
        val sceneLabel: String = if (TextUtils.isEmpty(scene)) prize.name else scene

        if (costCoins > 0) {
            // The new balance is stored as an absolute value, e.g. a balance of 500 and a cost of
            // 100 store 400.
            val remainingCoins: Int = RewardActivityManager.getRewardCoin() - costCoins
            val preferences: SharedPreferences = DramaApplication.getInstance().getSharedPreferences(
                DramaApplication.getInstance().getPackageName(),
                Context.MODE_PRIVATE
            )
            preferences.edit().putInt("reward_coin", remainingCoins).apply()
            AppDatabase.getInstance(context).awardDao().insert(
                AwardBean(
                    name = sceneLabel,
                    createTime = System.currentTimeMillis(),
                    value = costCoins,
                    type = -1
                )
            )

            Analytics.getInstance().logEvent(
                "coins_cost_spin",
                mapOf(
                    "coin_value" to costCoins.toString(),
                    "coin_scene" to sceneLabel
                )
            )

            rewardManager.scope.launch(block = CoinCostSyncTask(rewardManager))
        }

        if (prize.type == "coin") {
            val value: Int = prize.value
            if (value > 0) {
                // Re-reads the stored balance instead of reusing remainingCoins, so in the example
                // above a 50-coin prize yields 450 only if getRewardCoin already sees the deducted
                // value.
                val totalCoins: Int = RewardActivityManager.getRewardCoin() + value
                val preferences: SharedPreferences = DramaApplication.getInstance().getSharedPreferences(
                    DramaApplication.getInstance().getPackageName(),
                    Context.MODE_PRIVATE
                )
                preferences.edit().putInt("reward_coin", totalCoins).apply()
                // The in-memory user data is raised by the prize alone, while the cost deduction
                // above touches only preferences and the ledger.
                DramaApplication.getUserData().coin += value
            }
        }

        rewardManager.scope.launch(block = PrizeRefreshTask(rewardManager))

        // Non-coin prizes with a positive value are recorded too; the createTime stamped on the
        // prize is reused for the ledger row, so both match.
        if (prize.value > 0) {
            prize.createTime = System.currentTimeMillis()
            AppDatabase.getInstance(context).awardDao().insert(
                AwardBean(
                    name = prize.name,
                    createTime = prize.createTime,
                    value = prize.value,
                    type = if (prize.type == "coin") 1 else 0
                )
            )

            val value: Int = prize.value
            Analytics.getInstance().logEvent(
                "coins_claim_spin",
                mapOf(
                    "coin_value" to value.toString(),
                    "coin_scene" to sceneLabel
                )
            )
        }

        // Claims made from the renew scene itself skip the auto-renew check.
        if (!TextUtils.equals(sceneLabel, "renew_duration_drama_play")) {
            RewardActivityManager.checkAutoRenew(rewardManager, sceneLabel)
        }

        return prize
    }
}
