/*
 * Builds an AndroidRefresh per call from four registry bindings: the "default_dispatcher"
 * dispatcher, the refresh request builder, the request policy qualified "ad_req" and the
 * GatewayClient.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidRefresh
import com.unity3d.ads.core.domain.GetAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.Refresh
import com.unity3d.ads.gatewayclient.GatewayClient

import kotlinx.coroutines.CoroutineDispatcher

import kotlin.jvm.internal.Lambda

internal class RefreshFactory(private val registry: ServicesRegistry): Lambda<Refresh>(0), () -> Refresh {

	/**
	 * The "ad_req" qualifier selects which GetRequestPolicy binding is used; the four arguments
	 * must stay in constructor order.
	 */
	override fun invoke(): Refresh =
		AndroidRefresh(
				registry.resolveService(ServiceKey("default_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher,
				registry.resolveService(ServiceKey("", GetAdDataRefreshRequest::class)) as GetAdDataRefreshRequest,
				registry.resolveService(ServiceKey("ad_req", GetRequestPolicy::class)) as GetRequestPolicy,
				registry.resolveService(ServiceKey("", GatewayClient::class)) as GatewayClient,
		    )

}
