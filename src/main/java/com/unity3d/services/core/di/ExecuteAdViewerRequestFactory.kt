package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidExecuteAdViewerRequest
import com.unity3d.ads.core.domain.ExecuteAdViewerRequest
import com.unity3d.ads.core.domain.GetCachedAsset
import com.unity3d.services.core.network.core.HttpClient

import kotlinx.coroutines.CoroutineDispatcher

import kotlin.jvm.internal.Lambda

/**
 * Factory for the ad viewer request executor, combining an io dispatcher, the HTTP client and
 * cached asset lookup.
 */
internal class ExecuteAdViewerRequestFactory(private val registry: ServicesRegistry): Lambda<ExecuteAdViewerRequest>(0), () -> ExecuteAdViewerRequest {

	/**
	 * The "io_dispatcher" qualifier selects the dispatcher; passing the empty qualifier here would
	 * resolve a different binding or none.
	 */
	override fun invoke(): ExecuteAdViewerRequest =
		AndroidExecuteAdViewerRequest(
				registry.resolveService(ServiceKey(permutation = "io_dispatcher",clazz = CoroutineDispatcher::class)) as kotlinx.coroutines.CoroutineDispatcher,
				registry.resolveService(ServiceKey(permutation = "",clazz = HttpClient::class)) as com.unity3d.services.core.network.core.HttpClient,
				registry.resolveService(ServiceKey(permutation = "",clazz = GetCachedAsset::class)) as com.unity3d.ads.core.domain.GetCachedAsset,
		    )

}
