/*
 * Builds the token coroutine scope by resolving the SDK dispatchers, the exception handler named
 * sdk and the job named public_job, then delegating construction to
 * UnityAdsModule.getTokenCoroutineScope.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Unlike most factories here, it also keeps the module instance, which does the actual scope
 * building.
 */
internal class TokenCoroutineScopeFactory(private val module: UnityAdsModule, private val registry: ServicesRegistry) : () -> CoroutineScope {
    override fun invoke(): CoroutineScope {
        return module.getTokenCoroutineScope(registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers, registry.resolveService(ServiceKey("sdk", CoroutineExceptionHandler::class)) as CoroutineExceptionHandler, registry.resolveService(ServiceKey("public_job", Job::class)) as Job)
    }
}
