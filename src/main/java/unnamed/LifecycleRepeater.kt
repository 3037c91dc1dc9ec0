/*
 * Runs the task each time the screen reaches RESUMED and cancels it when the screen drops below
 * that state.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

private suspend fun LifecycleScreen.repeatOnResumed(task: ResumedTask) {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        task.onResumed(this@repeatOnResumed)
    }
}
