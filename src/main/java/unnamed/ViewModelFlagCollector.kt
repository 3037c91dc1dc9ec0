/*
 * A coroutine body run for each Boolean value. When the value is true, it launches the task-list
 * fetch on the view model's dispatcher, starts the flag collector job, and then awaits
 * loadInitial. create copies the Boolean into enabled, so each invocation has its own state, and
 * label records whether loadInitial suspended.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ViewModelFlagCollector(
    @JvmField val viewModel: UnnamedFlagViewModel,
    completion: Continuation2<*>?,
) : SuspendLambda(2, completion), Function2<Boolean, Continuation2<*>, Any?> {

    @JvmField
    var label = 0

    @JvmField
    var enabled = false

    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<*> {
        val collector = ViewModelFlagCollector(viewModel, completion)
        // The value must be a Boolean; any other type fails this cast.
        collector.enabled = value as Boolean
        return collector
    }

    override fun invoke(p1: Boolean, p2: Continuation2<*>): Any? {
        return (create(p1, p2) as ViewModelFlagCollector).invokeSuspend(Unit)
    }

    override fun invokeSuspend(p1: Any?): Any? {
        val suspended = CoroutineSuspendMarker.COROUTINE_SUSPENDED
        val vm = viewModel
        when (label) {
            0 -> {
                // A false value returns Unit without launching anything.
                if (enabled) {
                    val coroutineScope = vm.viewModelScope
                    val fetchJob = TaskListFetchJob(vm, null)
                    // Both jobs are launched before loadInitial, so they run concurrently with it
                    // instead of waiting for it.
                    coroutineScope.launch(vm.dispatcher, block = fetchJob)
                    val coroutineScope2 = vm.viewModelScope
                    val collectJob = FlagCollectorJob(vm, null)
                    coroutineScope2.launch(block = collectJob)
                    // The label is set before the call, so a resume after suspension hits branch 1
                    // and returns Unit.
                    label = 1
                    if (UnnamedFlagViewModel.loadInitial(vm, this) === suspended) {
                        return suspended
                    }
                }
            }
            1 -> { }
            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
