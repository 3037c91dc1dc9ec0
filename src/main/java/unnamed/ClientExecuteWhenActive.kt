package unnamed

import io.ktor.client.engine.ClientEngineClosedException
import kotlinx.coroutines.Job

/**
 * Executes [request] with [engine] while the engine's job is still active.
 */
@Suppress("DEPRECATION")
internal class ClientExecuteWhenActive(
    private val engine: ClientEngine,
    private val request: HttpRequestData
) {
    /**
     * Executes [request] with [ClientEngine.execute], throwing [ClientEngineClosedException] when the engine is closed.
     */
    public suspend fun execute(): HttpResponseData {
        // A missing Job counts as inactive, so an engine without a Job always throws instead of
        // executing.
        if (engine.coroutineContext[Job]?.isActive != true) throw ClientEngineClosedException()

        return engine.execute(request)
    }
}
