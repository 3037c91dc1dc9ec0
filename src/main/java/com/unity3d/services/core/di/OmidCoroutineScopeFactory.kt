/*
 * Delegates creation of a CoroutineScope to UnityAdsModule.omidCoroutineScope, feeding it
 * dispatchers, an exception handler and a job taken from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import unnamed.Factory0

internal class OmidCoroutineScopeFactory(private val module: UnityAdsModule,private val registry: ServicesRegistry) : Factory0<CoroutineScope> {
    override fun invoke(): CoroutineScope {
        // The handler is resolved under the name sdk and the Job under public_job. These names
        // select those registrations rather than other entries of the same class.
        return module.omidCoroutineScope(registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers,registry.resolveService(ServiceKey("sdk", CoroutineExceptionHandler::class)) as CoroutineExceptionHandler,registry.resolveService(ServiceKey("public_job", Job::class)) as Job)
    }
}
