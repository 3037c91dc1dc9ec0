/*
 * Creates a TriggerInitializeListener bound to the CoroutineDispatcher registered as
 * main_dispatcher.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.TriggerInitializeListener
import kotlinx.coroutines.CoroutineDispatcher
import unnamed.Factory0

internal class TriggerInitializeListenerFactory(private val registry: ServicesRegistry) : Factory0<TriggerInitializeListener> {
    override fun invoke(): TriggerInitializeListener {
        // The main_dispatcher name picks this dispatcher instead of default_dispatcher. The as
        // cast fails with ClassCastException if the entry is of another type.
        return TriggerInitializeListener(registry.resolveService(ServiceKey("main_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher)
    }
}
