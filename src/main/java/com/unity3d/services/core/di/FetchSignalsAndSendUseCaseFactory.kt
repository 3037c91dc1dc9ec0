/*
 * Assembles the Android signals-fetching use case from five registry lookups: the scar_scope
 * coroutine scope, the session repository, the SCAR manager, the token-request handler and the
 * diagnostic event sender.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.ScarManager
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.scar.AndroidFetchSignalsAndSendUseCase
import com.unity3d.ads.core.domain.scar.FetchSignalsAndSendUseCase
import com.unity3d.ads.core.domain.scar.HandleGetTokenRequest

import kotlinx.coroutines.CoroutineScope

internal class FetchSignalsAndSendUseCaseFactory(private val registry: ServicesRegistry) : () -> FetchSignalsAndSendUseCase {
    override fun invoke(): FetchSignalsAndSendUseCase {
        // Arguments are positional, so their order must match the
        // AndroidFetchSignalsAndSendUseCase constructor; each lookup casts its result and throws
        // ClassCastException if the registry returns an object of another type.
        return AndroidFetchSignalsAndSendUseCase(registry.resolveService(ServiceKey("scar_scope", CoroutineScope::class)) as CoroutineScope, registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository, registry.resolveService(ServiceKey("", ScarManager::class)) as ScarManager, registry.resolveService(ServiceKey("", HandleGetTokenRequest::class)) as HandleGetTokenRequest, registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent)
    }
}
