package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

import kotlin.jvm.internal.Lambda

/**
 * Factory for the load coroutine scope; the module builds it from the SDK dispatchers, the "sdk"
 * exception handler and the "public_job" job.
 */
internal class LoadCoroutineScopeFactory(private val moduleInstance: UnityAdsModule, private val registry: ServicesRegistry): Lambda<CoroutineScope>(0), () -> CoroutineScope {

	/**
	 * The same three qualified dependencies feed showCoroutineScope in ShowCoroutineScopeFactory,
	 * so the load and show scopes share one handler and one job binding.
	 */
	override fun invoke(): CoroutineScope =
		moduleInstance.loadCoroutineScope(
				registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers,
				registry.resolveService(ServiceKey("sdk", CoroutineExceptionHandler::class)) as CoroutineExceptionHandler,
				registry.resolveService(ServiceKey("public_job", Job::class)) as Job,
		)

}
