/*
 * Feeds every app-wide state value into a StateChangeAction bound to the activity.
 */
package unnamed

import com.teltavik.eromance.ugs.ui.act.EMainActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun StateCollector(it: EMainActivity) {
    // collectLatest cancels an unfinished action once a newer state arrives.
    AppStateStore.instance.state.collectLatest(StateChangeAction(it, null))
}
