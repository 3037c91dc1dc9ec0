/*
 * Wires up the Android ad request builder with six registry-resolved dependencies: the universal
 * request wrapper, the session, device info and campaign repositories, the webview configuration
 * source and the TCF repository.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.data.repository.TcfRepository
import com.unity3d.ads.core.domain.AndroidGetAdRequest
import com.unity3d.ads.core.domain.GetAdRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad

internal class GetAdRequestFactory(private val registry: ServicesRegistry) : () -> GetAdRequest {
    override fun invoke(): GetAdRequest {
        // Each ServiceKey pairs a name with a Kotlin class; the lookups run in argument order, so
        // if one throws, the ones after it are never resolved and no AndroidGetAdRequest is built.
        return AndroidGetAdRequest(registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)) as GetUniversalRequestForPayLoad, registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository, registry.resolveService(ServiceKey("", DeviceInfoRepository::class)) as DeviceInfoRepository, registry.resolveService(ServiceKey("", CampaignRepository::class)) as CampaignRepository, registry.resolveService(ServiceKey("", WebviewConfigurationDataSource::class)) as WebviewConfigurationDataSource, registry.resolveService(ServiceKey("", TcfRepository::class)) as TcfRepository)
    }
}
