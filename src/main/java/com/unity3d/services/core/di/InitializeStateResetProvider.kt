/*
 * Creates the InitializeStateReset task with the SDK dispatchers from the registry as its only
 * dependency, constructing a new task on every invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateReset

import unnamed.Factory0

internal class InitializeStateResetProvider(
    private val registry: ServicesRegistry
)  : Factory0<InitializeStateReset> {

    override fun invoke(): InitializeStateReset {
        return InitializeStateReset(
            sdkDispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class))
        )
    }
}
