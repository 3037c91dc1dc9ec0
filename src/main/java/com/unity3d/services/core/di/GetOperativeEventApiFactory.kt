/*
 * Produces a GetOperativeEventApi from two registry entries: the operative event repository and
 * the request builder.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.core.domain.events.GetOperativeEventRequest
import unnamed.Factory0

internal class GetOperativeEventApiFactory(private val registry: ServicesRegistry) : Factory0<GetOperativeEventApi> {
    override fun invoke(): GetOperativeEventApi {
        // Arguments are resolved left to right, the repository first and the
        // GetOperativeEventRequest second. Their order must match the constructor's.
        return GetOperativeEventApi(registry.resolveService(ServiceKey("", OperativeEventRepository::class)) as OperativeEventRepository,registry.resolveService(ServiceKey("", GetOperativeEventRequest::class)) as GetOperativeEventRequest)
    }
}
