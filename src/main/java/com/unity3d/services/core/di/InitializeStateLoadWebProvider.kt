/*
 * Builds the InitializeStateLoadWeb task from the SDK dispatchers, an HTTP client and an
 * InitializeStateNetworkError instance passed in as its error state.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateLoadWeb
import com.unity3d.services.core.domain.task.InitializeStateNetworkError
import com.unity3d.services.core.network.core.HttpClient

import unnamed.Factory0

internal class InitializeStateLoadWebProvider(
    private val registry: ServicesRegistry
)  : Factory0<InitializeStateLoadWeb> {

    override fun invoke(): InitializeStateLoadWeb {
        return InitializeStateLoadWeb(
            sdkDispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
            errorState = registry.resolveService(ServiceKey("", InitializeStateNetworkError::class)),
            httpClient = registry.resolveService(ServiceKey("", HttpClient::class))
        )
    }
}
