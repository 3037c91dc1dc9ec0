/*
 * Each forward call builds a fresh flow from the provider and emits all its values downstream.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class FlowForwarder<T>(private val flowProvider: suspend () -> Flow<T>) {
    suspend fun forward(downstream: FlowCollector<T>) {
        val flow = flowProvider()
        downstream.emitAll(flow)
    }

}
