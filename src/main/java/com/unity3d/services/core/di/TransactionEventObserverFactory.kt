/*
 * Builds a TransactionEventObserver from six registry-resolved collaborators, three of them
 * selected by name: the dispatcher, the request policy and the byte string data source.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.TransactionEventRepository
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.events.TransactionEventObserver
import com.unity3d.ads.gatewayclient.GatewayClient
import kotlinx.coroutines.CoroutineDispatcher
import unnamed.Factory0

internal class TransactionEventObserverFactory(private val registry: ServicesRegistry) : Factory0<TransactionEventObserver> {
    override fun invoke(): TransactionEventObserver {
        // The dispatcher comes from default_dispatcher, the policy from other_req and the
        // ByteStringDataSource from iap_transaction.pb. Arguments are resolved left to right in
        // constructor order, and each as cast rejects a registration of the wrong type.
        return TransactionEventObserver(registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)) as GetUniversalRequestForPayLoad,registry.resolveService(ServiceKey("default_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher,registry.resolveService(ServiceKey("", TransactionEventRepository::class)) as TransactionEventRepository,registry.resolveService(ServiceKey("", GatewayClient::class)) as GatewayClient,registry.resolveService(ServiceKey("other_req", GetRequestPolicy::class)) as GetRequestPolicy,registry.resolveService(ServiceKey("iap_transaction.pb", ByteStringDataSource::class)) as ByteStringDataSource)
    }
}
