/*
 * Emits baseTime plus the progress minutes, in milliseconds, on the shared coin flow.
 */
package unnamed

private suspend fun RewardCountdown.emitProgress(progress: Int) {
    val baseTime = this.baseTime
    // Minutes to milliseconds
    val increment = progress * 60 * 1000L
    val nextTime = baseTime + increment
    RewardActivityManager.coinFlow.emit(nextTime)
}
