/*
 * Creates a StoreMonitor around whichever StoreExceptionHandler the registry resolves, such as the
 * GatewayStoreExceptionHandler that GatewayStoreExceptionHandlerProvider returns.
 */
package com.unity3d.services.core.di

import com.unity3d.services.store.StoreMonitor
import com.unity3d.services.store.core.StoreExceptionHandler

import unnamed.Factory0

internal class StoreMonitorProvider(
    private val registry: ServicesRegistry
) : Factory0<StoreMonitor> {

    override fun invoke(): StoreMonitor {
        return StoreMonitor(
            storeExceptionHandler = registry.resolveService(ServiceKey("", StoreExceptionHandler::class))
        )
    }
}
