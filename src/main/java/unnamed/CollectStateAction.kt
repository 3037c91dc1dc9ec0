/*
 * Reads one value from source on the IO dispatcher and writes it into the Compose state; if
 * reading fails nothing is emitted, so the state keeps its previous value.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CollectStateAction(
    private val source: FlowProvider,
    private val state: MutableState<Any?>,
) {
    suspend fun run() {
        val flow = flow {
            emit(source.invoke())
        }
            .catch { }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
        flow.collect { value ->
            state.value = value
        }
    }
}
