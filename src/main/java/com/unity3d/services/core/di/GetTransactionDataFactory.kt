/*
 * Returns the interface GetTransactionData, backed by AndroidGetTransactionData, which receives a
 * GetByteStringId from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.events.AndroidGetTransactionData
import com.unity3d.ads.core.domain.events.GetTransactionData
import unnamed.Factory0

internal class GetTransactionDataFactory(private val registry: ServicesRegistry) : Factory0<GetTransactionData> {
    override fun invoke(): GetTransactionData {
        // Callers see only the GetTransactionData type, so the concrete class can change here
        // without touching them.
        return AndroidGetTransactionData(registry.resolveService(ServiceKey("", GetByteStringId::class)) as GetByteStringId)
    }
}
