/*
 * Turns a snapshot-state read into a flow and maps each value with mapLatest, so a newer value
 * cancels an unfinished mapping, then passes the results to the collector.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.mapLatest

class SnapshotMapCollector(private val viewModelRef: SnapshotStateHolder) {

    suspend operator fun invoke() {
        snapshotFlow(SnapshotValueReader(viewModelRef, 0) as () -> Any?)
            .mapLatest(SnapshotValueMapper(viewModelRef, null) as suspend (Any?) -> Any?)
            .collect(SnapshotValueCollector(viewModelRef))
    }
}
