/*
 * Collects the shared drama flow with collectLatest, so each new emission cancels handling of the
 * previous one.
 */
package unnamed

import com.zenvovia.happy.look.DramaApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

suspend fun CoroutineScope.collectDrama(
    flowOwner: FlowOwner,
    flowCallback: FlowCallback
) {
    DramaApplication.serviceLocator.flowHolder()
        .flow
        .collectLatest(FlowCollectLambda(flowOwner, flowCallback))
}
