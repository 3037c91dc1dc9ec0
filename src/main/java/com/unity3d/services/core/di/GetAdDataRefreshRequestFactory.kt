/*
 * Creates the Android ad data refresh request builder, handing it the universal-request payload
 * wrapper and the session, device info and campaign repositories taken from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad

/**
 * Implementing () -> GetAdDataRefreshRequest lets callers treat the factory as a plain function;
 * they only see the interface type, not the Android implementation.
 */
internal class GetAdDataRefreshRequestFactory(private val registry: ServicesRegistry) : () -> GetAdDataRefreshRequest {
    override fun invoke(): GetAdDataRefreshRequest {
        return AndroidGetAdDataRefreshRequest(registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)) as GetUniversalRequestForPayLoad, registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository, registry.resolveService(ServiceKey("", DeviceInfoRepository::class)) as DeviceInfoRepository, registry.resolveService(ServiceKey("", CampaignRepository::class)) as CampaignRepository)
    }
}
