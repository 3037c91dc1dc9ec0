/*
 * Suspending entry point that only calls perform on the task.
 */
package unnamed

private suspend fun SuspendTask.runSuspended() {
    perform()
}
