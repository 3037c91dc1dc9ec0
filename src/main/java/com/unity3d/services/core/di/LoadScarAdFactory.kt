/*
 * Builds a LoadScarAd use case around the ScarManager resolved from the registry, its only
 * constructor argument.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.ScarManager
import com.unity3d.ads.core.domain.scar.LoadScarAd

internal class LoadScarAdFactory(private val registry: ServicesRegistry) : () -> LoadScarAd {
    override fun invoke(): LoadScarAd {
        return LoadScarAd(registry.resolveService(ServiceKey("", ScarManager::class)) as ScarManager)
    }
}
