/*
 * Builds a StoreEventListenerFactory around the StoreWebViewEventSender from the registry, passed
 * as its storeWebAppSender; a new factory is made on every invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.services.store.StoreWebViewEventSender
import com.unity3d.services.store.core.StoreEventListenerFactory

import unnamed.Factory0

internal class StoreEventListenerFactoryProvider(
    private val registry: ServicesRegistry
) : Factory0<StoreEventListenerFactory> {

    override fun invoke(): StoreEventListenerFactory {
        return StoreEventListenerFactory(
            storeWebAppSender = registry.resolveService(ServiceKey("", StoreWebViewEventSender::class))
        )
    }
}
