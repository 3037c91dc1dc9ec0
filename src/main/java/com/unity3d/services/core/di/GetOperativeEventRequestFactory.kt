/*
 * Constructs a GetOperativeEventRequest from four registry-resolved services: an id helper and the
 * device, session and campaign repositories.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.events.GetOperativeEventRequest
import unnamed.Factory0

internal class GetOperativeEventRequestFactory(private val registry: ServicesRegistry) : Factory0<GetOperativeEventRequest> {
    override fun invoke(): GetOperativeEventRequest {
        // The four lookups run in the order written, each keyed by the class it is cast to.
        // GetByteStringId must come first and CampaignRepository last to fit the constructor's
        // positional parameters.
        return GetOperativeEventRequest(registry.resolveService(ServiceKey("", GetByteStringId::class)) as GetByteStringId,registry.resolveService(ServiceKey("", DeviceInfoRepository::class)) as DeviceInfoRepository,registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository,registry.resolveService(ServiceKey("", CampaignRepository::class)) as CampaignRepository)
    }
}
