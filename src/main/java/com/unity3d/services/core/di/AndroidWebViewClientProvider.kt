/*
 * Builds an AndroidWebViewClient from the cached-asset lookup and the diagnostic event sender held
 * in the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.core.domain.GetCachedAsset
import com.unity3d.ads.core.domain.SendDiagnosticEvent

import unnamed.Factory0

internal class AndroidWebViewClientProvider(
    private val registry: ServicesRegistry
) : Factory0<AndroidWebViewClient> {

    /**
     * Each call constructs a new client object, while its two dependencies are whatever the
     * registry resolves at that moment.
     */
    override fun invoke(): AndroidWebViewClient {
        return AndroidWebViewClient(
            getCachedAsset = registry.resolveService(ServiceKey("", GetCachedAsset::class)),
            sendDiagnosticEvent = registry.resolveService(ServiceKey("", SendDiagnosticEvent::class))
        )
    }
}
