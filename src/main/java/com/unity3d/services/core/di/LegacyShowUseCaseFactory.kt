/*
 * Creates a LegacyShowUseCase from seven registry-resolved services, covering showing, ad storage,
 * diagnostics, operative events, initialization state, session data and callback invocation.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.LegacyShowUseCase
import com.unity3d.ads.core.domain.SafeCallbackInvoke
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.Show
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import unnamed.Factory0

/**
 * Holds only the registry. All seven lookups are deferred to invoke.
 */
internal class LegacyShowUseCaseFactory(private val registry: ServicesRegistry) : Factory0<LegacyShowUseCase> {
    override fun invoke(): LegacyShowUseCase {
        // Seven arguments are resolved left to right and passed positionally, Show first and
        // SafeCallbackInvoke last. Reordering them would not match the constructor. A wrongly
        // typed registration fails at its as cast.
        return LegacyShowUseCase(registry.resolveService(ServiceKey("", Show::class)) as Show,registry.resolveService(ServiceKey("", AdRepository::class)) as AdRepository,registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent,registry.resolveService(ServiceKey("", GetOperativeEventApi::class)) as GetOperativeEventApi,registry.resolveService(ServiceKey("", GetInitializationState::class)) as GetInitializationState,registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository,registry.resolveService(ServiceKey("", SafeCallbackInvoke::class)) as SafeCallbackInvoke)
    }
}
