/*
 * Creates the privacy DataStore of ByteStringStore messages by passing a Context and the
 * "io_dispatcher" coroutine dispatcher to the module's privacyDataStore method.
 */
package com.unity3d.services.core.di

import android.content.Context

import androidx.datastore.core.DataStore

import com.unity3d.ads.datastore.ByteStringStoreOuterClass

import kotlinx.coroutines.CoroutineDispatcher

import unnamed.Factory0

internal class PrivacyDataStoreProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry
) : Factory0<DataStore<ByteStringStoreOuterClass.ByteStringStore>> {

    override fun invoke(): DataStore<ByteStringStoreOuterClass.ByteStringStore> {
        return module.privacyDataStore(
            context = registry.resolveService(ServiceKey("", Context::class)),
            ioDispatcher = registry.resolveService(ServiceKey("io_dispatcher", CoroutineDispatcher::class))
        )
    }
}
