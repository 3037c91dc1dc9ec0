/*
 * Assembles AndroidLoad, exposed as Load, from nine registry services. They are a named default
 * dispatcher, request builders for the ad and the ad-player config, a request policy, the gateway
 * response handler, the session and ad repositories, the gateway client and the diagnostic sender.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidLoad
import com.unity3d.ads.core.domain.GetAdPlayerConfigRequest
import com.unity3d.ads.core.domain.GetAdRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.HandleGatewayAdResponse
import com.unity3d.ads.core.domain.Load
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.gatewayclient.GatewayClient

import kotlinx.coroutines.CoroutineDispatcher

import unnamed.Factory0

internal class LoadProvider(
    private val registry: ServicesRegistry
) : Factory0<Load> {

    override fun invoke(): Load {
        // Arguments are positional, so their order has to follow AndroidLoad's constructor
        // parameters; reordering them would break the binding.
        return AndroidLoad(
            registry.resolveService(ServiceKey("default_dispatcher", CoroutineDispatcher::class)),
            registry.resolveService(ServiceKey("", GetAdRequest::class)),
            registry.resolveService(ServiceKey("", GetAdPlayerConfigRequest::class)),
            registry.resolveService(ServiceKey("ad_req", GetRequestPolicy::class)),
            registry.resolveService(ServiceKey("", HandleGatewayAdResponse::class)),
            registry.resolveService(ServiceKey("", SessionRepository::class)),
            registry.resolveService(ServiceKey("", GatewayClient::class)),
            registry.resolveService(ServiceKey("", AdRepository::class)),
            registry.resolveService(ServiceKey("", SendDiagnosticEvent::class))
        )
    }
}
