package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

import kotlin.jvm.internal.Lambda

/**
 * Factory for the show coroutine scope; it mirrors the load scope in LoadCoroutineScopeFactory
 * and uses the same "sdk" handler and "public_job" job.
 */
internal class ShowCoroutineScopeFactory(private val moduleInstance: UnityAdsModule, private val registry: ServicesRegistry): Lambda<CoroutineScope>(0), () -> CoroutineScope {

	/**
	 * The Job passed here is the same "public_job" one that the load and omid scopes take; another
	 * qualifier would give show work a separate Job.
	 */
	override fun invoke(): CoroutineScope =
		moduleInstance.showCoroutineScope(
				registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers,
				registry.resolveService(ServiceKey("sdk", CoroutineExceptionHandler::class)) as CoroutineExceptionHandler,
				registry.resolveService(ServiceKey("public_job", Job::class)) as Job,
		)

}
