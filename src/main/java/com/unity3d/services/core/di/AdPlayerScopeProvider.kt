/*
 * Builds an AdPlayerScope around the coroutine dispatcher registered under the
 * "default_dispatcher" name, resolving it again on every invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.adplayer.AdPlayerScope

import kotlinx.coroutines.CoroutineDispatcher

import unnamed.Factory0

internal class AdPlayerScopeProvider(
    private val registry: ServicesRegistry
) : Factory0<AdPlayerScope> {

    override fun invoke(): AdPlayerScope {
        return AdPlayerScope(
            registry.resolveService(ServiceKey(
                "default_dispatcher", CoroutineDispatcher::class))
        )
    }
}
