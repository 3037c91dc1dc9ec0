/*
 * Waits three seconds, then launches startTask(null) in the manager's own scope rather than the
 * caller's.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private suspend fun delayedLaunch() {
    delay(3000)
    val manager = TaskScopeManager.getInstance()
    manager.scope.value.launch {
        manager.startTask(null)
    }
}
