/*
 * Creates a SendPrivacyUpdateRequest from a request builder, a request policy and the
 * GatewayClient, all resolved from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetPrivacyUpdateRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.SendPrivacyUpdateRequest
import com.unity3d.ads.gatewayclient.GatewayClient
import unnamed.Factory0

internal class SendPrivacyUpdateRequestFactory(private val registry: ServicesRegistry) : Factory0<SendPrivacyUpdateRequest> {
    override fun invoke(): SendPrivacyUpdateRequest {
        // The GetRequestPolicy is taken from the entry named other_req, so it is that particular
        // registered policy and not another GetRequestPolicy registration.
        return SendPrivacyUpdateRequest(registry.resolveService(ServiceKey("", GetPrivacyUpdateRequest::class)) as GetPrivacyUpdateRequest,registry.resolveService(ServiceKey("other_req", GetRequestPolicy::class)) as GetRequestPolicy,registry.resolveService(ServiceKey("", GatewayClient::class)) as GatewayClient)
    }
}
