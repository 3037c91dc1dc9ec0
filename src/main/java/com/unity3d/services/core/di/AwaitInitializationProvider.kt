/*
 * Supplies the AwaitInitialization service as a CommonAwaitInitialization backed by the session
 * repository.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AwaitInitialization
import com.unity3d.ads.core.domain.CommonAwaitInitialization

import unnamed.Factory0

internal class AwaitInitializationProvider(
    private val registry: ServicesRegistry
) : Factory0<AwaitInitialization> {

    override fun invoke(): AwaitInitialization {
        // The concrete class sits behind the interface return type, so callers only ever see
        // AwaitInitialization.
        return CommonAwaitInitialization(
            registry.resolveService(ServiceKey("", SessionRepository::class))
        )
    }
}
