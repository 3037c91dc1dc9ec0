/*
 * Yields a GetTransactionRequest implemented by CommonGetTransactionRequest, with the device info
 * repository resolved from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.events.CommonGetTransactionRequest
import com.unity3d.ads.core.domain.events.GetTransactionRequest
import unnamed.Factory0

internal class GetTransactionRequestFactory(private val registry: ServicesRegistry) : Factory0<GetTransactionRequest> {
    override fun invoke(): GetTransactionRequest {
        // The single dependency is looked up by its class and cast with as. A mismatched
        // registration raises ClassCastException.
        return CommonGetTransactionRequest(registry.resolveService(ServiceKey("", DeviceInfoRepository::class)) as DeviceInfoRepository)
    }
}
