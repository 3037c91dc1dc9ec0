/*
 * Creates the InitializeStateLoadCache task and gives it the SDK dispatchers resolved from the
 * registry; a new task object is built on every invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateLoadCache

import unnamed.Factory0

internal class InitializeStateLoadCacheProvider(
    private val registry: ServicesRegistry
)  : Factory0<InitializeStateLoadCache> {

    override fun invoke(): InitializeStateLoadCache {
        return InitializeStateLoadCache(
            sdkDispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class))
        )
    }
}
