/*
 * Produces a TriggerInitializationCompletedRequest, implemented by
 * AndroidTriggerInitializationCompletedRequest, from a request builder, a policy, the
 * GatewayClient and the diagnostic sender.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidTriggerInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.TriggerInitializationCompletedRequest
import com.unity3d.ads.gatewayclient.GatewayClient
import unnamed.Factory0

internal class TriggerInitializationCompletedRequestFactory(private val registry: ServicesRegistry) : Factory0<TriggerInitializationCompletedRequest> {
    override fun invoke(): TriggerInitializationCompletedRequest {
        // The GetRequestPolicy here is the one registered as init_req, unlike the other_req policy
        // resolved by other factories. Arguments are passed positionally in the order shown.
        return AndroidTriggerInitializationCompletedRequest(registry.resolveService(ServiceKey("", GetInitializationCompletedRequest::class)) as GetInitializationCompletedRequest,registry.resolveService(ServiceKey("init_req", GetRequestPolicy::class)) as GetRequestPolicy,registry.resolveService(ServiceKey("", GatewayClient::class)) as GatewayClient,registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent)
    }
}
