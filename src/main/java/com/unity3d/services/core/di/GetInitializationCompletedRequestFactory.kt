/*
 * Produces the Android initialization-completed request builder, giving it the universal request
 * wrapper and the device info repository from the registry. Invoking the factory again repeats
 * both lookups and constructs a fresh builder object.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.AndroidGetInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad

internal class GetInitializationCompletedRequestFactory(private val registry: ServicesRegistry) : () -> GetInitializationCompletedRequest {
    override fun invoke(): GetInitializationCompletedRequest {
        return AndroidGetInitializationCompletedRequest(registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)) as GetUniversalRequestForPayLoad, registry.resolveService(ServiceKey("", DeviceInfoRepository::class)) as DeviceInfoRepository)
    }
}
