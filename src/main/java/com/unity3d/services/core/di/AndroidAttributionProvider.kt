/*
 * Assembles an AndroidAttribution from a Context, the SDK dispatchers and the session repository,
 * all pulled from the shared ServicesRegistry each time invoke runs.
 */
package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.attribution.AndroidAttribution
import com.unity3d.services.core.domain.ISDKDispatchers

import unnamed.Factory0

internal class AndroidAttributionProvider(
    private val registry: ServicesRegistry
) : Factory0<AndroidAttribution> {

    override fun invoke(): AndroidAttribution {
        // Arguments are passed by name, so their order here does not need to match the
        // constructor's.
        return AndroidAttribution(
            context = registry.resolveService(ServiceKey("", Context::class)),
            dispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
            sessionRepository = registry.resolveService(ServiceKey("", SessionRepository::class)),
        )
    }
}
