/*
 * Builds a StoreWebViewEventSender on top of the registry's IEventSender;
 * StoreEventListenerFactoryProvider in turn requests a StoreWebViewEventSender from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.webview.bridge.IEventSender
import com.unity3d.services.store.StoreWebViewEventSender

import unnamed.Factory0

internal class StoreWebViewEventSenderProvider(
    private val registry: ServicesRegistry
) : Factory0<StoreWebViewEventSender> {

    override fun invoke(): StoreWebViewEventSender {
        return StoreWebViewEventSender(
            eventSender = registry.resolveService(ServiceKey("", IEventSender::class)),
        )
    }
}
