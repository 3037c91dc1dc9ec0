/*
 * Creates an AndroidExecuteAdViewerRequest per call, wiring in the dispatcher bound as
 * "io_dispatcher", the HttpClient and the GetCachedAsset use case from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidExecuteAdViewerRequest
import com.unity3d.ads.core.domain.ExecuteAdViewerRequest
import com.unity3d.ads.core.domain.GetCachedAsset
import com.unity3d.services.core.network.core.HttpClient

import kotlinx.coroutines.CoroutineDispatcher

import kotlin.jvm.internal.Lambda

internal class ExecuteAdViewerRequestFactory(private val registry: ServicesRegistry): Lambda<ExecuteAdViewerRequest>(0), () -> ExecuteAdViewerRequest {

	/**
	 * Arguments are positional, so the three resolves must stay in the constructor's order; Kotlin
	 * evaluates them left to right.
	 */
	override fun invoke(): ExecuteAdViewerRequest =
		AndroidExecuteAdViewerRequest(
				registry.resolveService(ServiceKey("io_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher,
				registry.resolveService(ServiceKey("", HttpClient::class)) as HttpClient,
				registry.resolveService(ServiceKey("", GetCachedAsset::class)) as GetCachedAsset,
		    )

}
