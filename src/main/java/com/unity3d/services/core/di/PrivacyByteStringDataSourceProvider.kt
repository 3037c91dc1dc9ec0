/*
 * Turns the DataStore registered as "privacy.pb" into a ByteStringDataSource via the module's
 * privacyDataStore method.
 */
package com.unity3d.services.core.di

import androidx.datastore.core.DataStore

import com.unity3d.ads.core.data.datasource.ByteStringDataSource

import unnamed.Factory0

internal class PrivacyByteStringDataSourceProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry
) : Factory0<ByteStringDataSource> {

    override fun invoke(): ByteStringDataSource {
        // The named dataStore argument selects this privacyDataStore overload, not the
        // context-and-dispatcher one used by PrivacyDataStoreProvider.
        return module.privacyDataStore(
            dataStore = registry.resolveService(
                ServiceKey("privacy.pb", DataStore::class)
            )
        )
    }
}
