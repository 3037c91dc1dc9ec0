/*
 * Assembles the Android token request handler from the universal request wrapper, the token event
 * request builder, a request policy and the gateway client, all resolved from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.scar.GetHbTokenEventRequest
import com.unity3d.ads.core.domain.scar.HandleAndroidGetTokenRequest
import com.unity3d.ads.core.domain.scar.HandleGetTokenRequest
import com.unity3d.ads.gatewayclient.GatewayClient

internal class HandleGetTokenRequestFactory(private val registry: ServicesRegistry) : () -> HandleGetTokenRequest {
    override fun invoke(): HandleGetTokenRequest {
        // Unlike the other three dependencies, the request policy is looked up under the name
        // other_req, so only a policy registered under that name is used here.
        return HandleAndroidGetTokenRequest(registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)) as GetUniversalRequestForPayLoad, registry.resolveService(ServiceKey("", GetHbTokenEventRequest::class)) as GetHbTokenEventRequest, registry.resolveService(ServiceKey("other_req", GetRequestPolicy::class)) as GetRequestPolicy, registry.resolveService(ServiceKey("", GatewayClient::class)) as GatewayClient)
    }
}
