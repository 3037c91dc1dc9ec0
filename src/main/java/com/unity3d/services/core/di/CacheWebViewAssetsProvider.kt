/*
 * Provides CacheWebViewAssets by building the Android implementation with the cache and session
 * repositories from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidCacheWebViewAssets
import com.unity3d.ads.core.domain.CacheWebViewAssets

import unnamed.Factory0

internal class CacheWebViewAssetsProvider(
    private val registry: ServicesRegistry
) : Factory0<CacheWebViewAssets> {

    /**
     * Declaring the interface as the return type lets consumers resolve CacheWebViewAssets without
     * depending on AndroidCacheWebViewAssets.
     */
    override fun invoke(): CacheWebViewAssets {
        return AndroidCacheWebViewAssets(
            cacheRepository = registry.resolveService(ServiceKey("", CacheRepository::class)),
            sessionRepository = registry.resolveService(ServiceKey("", SessionRepository::class))
        )
    }
}
