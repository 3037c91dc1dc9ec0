/*
 * Runs the image request on the main dispatcher, right away if already on it, and suspends until
 * the result arrives.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

private suspend fun CoroutineScope.awaitImageRequest(
    imageRequest: ImageRequest,
    executor: ImageRequestExecutor,
): Any? = async(Dispatchers.Main.immediate) {
    executor.execute(imageRequest)
}.await()
