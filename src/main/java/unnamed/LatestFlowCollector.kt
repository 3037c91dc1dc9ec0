/*
 * Collects GlobalEvents.events with collectLatest, so each new event cancels handling of the
 * previous one.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class LatestFlowCollector(private val collector: EventConsumer) {
    suspend operator fun invoke(scope: CoroutineScope) {
        GlobalEvents.events.collectLatest(LatestEventAction(collector, null) as suspend (Any?) -> Unit)
    }
}
