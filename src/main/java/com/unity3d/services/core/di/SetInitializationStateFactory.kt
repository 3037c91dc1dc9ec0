/*
 * Creates the common initialization-state setter, exposed as SetInitializationState, from the
 * session repository and the SDK properties manager found in the registry; the constructor takes
 * them in that order.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.SDKPropertiesManager
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CommonSetInitializationState
import com.unity3d.ads.core.domain.SetInitializationState

internal class SetInitializationStateFactory(private val registry: ServicesRegistry) : () -> SetInitializationState {
    override fun invoke(): SetInitializationState {
        return CommonSetInitializationState(registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository, registry.resolveService(ServiceKey("", SDKPropertiesManager::class)) as SDKPropertiesManager)
    }
}
