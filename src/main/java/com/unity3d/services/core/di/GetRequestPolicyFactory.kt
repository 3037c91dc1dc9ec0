/*
 * Builds the Android ad request policy, typed as the general GetRequestPolicy, from the session
 * repository in the registry, its only constructor argument.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetAdRequestPolicy
import com.unity3d.ads.core.domain.GetRequestPolicy

internal class GetRequestPolicyFactory(private val registry: ServicesRegistry) : () -> GetRequestPolicy {
    override fun invoke(): GetRequestPolicy {
        return AndroidGetAdRequestPolicy(registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository)
    }
}
