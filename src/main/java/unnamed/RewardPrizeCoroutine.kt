/*
 * Runs repository.request with cloudSourceParam and a fixed 1, returning its result.
 */
package unnamed

class RewardPrizeCoroutine(
    private val repository: PrizeRepository,
    private val cloudSourceParam: CloudSourceParam
) {

    /**
     * 调用仓库请求并返回其结果
     */
    suspend fun run() = repository.request(cloudSourceParam, 1)
}
