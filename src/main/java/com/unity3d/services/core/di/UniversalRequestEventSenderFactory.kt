/*
 * Builds a UniversalRequestEventSender from the GatewayClient, the gateway response handler and
 * the TTL validator, each resolved from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.events.HandleGatewayEventResponse
import com.unity3d.ads.core.domain.events.UniversalRequestEventSender
import com.unity3d.ads.core.domain.events.UniversalRequestTtlValidator
import com.unity3d.ads.gatewayclient.GatewayClient
import unnamed.Factory0

internal class UniversalRequestEventSenderFactory(private val registry: ServicesRegistry) : Factory0<UniversalRequestEventSender> {
    override fun invoke(): UniversalRequestEventSender {
        // The three lookups run left to right and match the constructor's parameter order. Each
        // lookup is keyed by the class it is cast to.
        return UniversalRequestEventSender(registry.resolveService(ServiceKey("", GatewayClient::class)) as GatewayClient,registry.resolveService(ServiceKey("", HandleGatewayEventResponse::class)) as HandleGatewayEventResponse,registry.resolveService(ServiceKey("", UniversalRequestTtlValidator::class)) as UniversalRequestTtlValidator)
    }
}
