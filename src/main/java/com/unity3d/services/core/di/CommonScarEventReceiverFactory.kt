/*
 * Builds a CommonScarEventReceiver around the coroutine scope registered under the name
 * scar_scope; if the registry returns another type there, the cast throws ClassCastException.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.scar.CommonScarEventReceiver

import kotlinx.coroutines.CoroutineScope

internal class CommonScarEventReceiverFactory(private val registry: ServicesRegistry) : () -> CommonScarEventReceiver {
    override fun invoke(): CommonScarEventReceiver {
        return CommonScarEventReceiver(registry.resolveService(ServiceKey("scar_scope", CoroutineScope::class)) as CoroutineScope)
    }
}
