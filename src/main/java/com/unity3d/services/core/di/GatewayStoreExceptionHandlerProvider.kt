/*
 * Singleton factory with no dependencies that returns a new GatewayStoreExceptionHandler, exposed
 * as the StoreExceptionHandler interface, on every invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.services.store.core.GatewayStoreExceptionHandler
import com.unity3d.services.store.core.StoreExceptionHandler

import unnamed.Factory0

internal object GatewayStoreExceptionHandlerProvider : Factory0<StoreExceptionHandler> {

    override fun invoke(): StoreExceptionHandler {
        return GatewayStoreExceptionHandler()
    }
}
