/*
 * Runs runBlock under a new SupervisorJob whose parent is the holder's job, tied to the caller's
 * Job, and completes it normally or exceptionally when the block ends.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

suspend fun SupervisedScope.runSupervised(contextOwner: ContextOwner) {
    val supervisorJob = SupervisorJob((this.supervisor as SupervisorHolder).job)
    // Throws NullPointerException when the context holds no Job.
    val childJob = contextOwner.context[Job]!!
    val disposeHandle = childJob.invokeOnCompletion(CancelParentOnCompletion(supervisorJob, 1))
    supervisorJob.invokeOnCompletion(DisposeOnCompletion(disposeHandle, 5))

    try {
        (supervisor as SupervisorHolder).job = supervisorJob
        this.runBlock()
    } catch (throwable: Throwable) {
        supervisorJob.completeExceptionally(throwable)
        throw throwable
    } finally {
        supervisorJob.complete()
    }
}
