/*
 * Wires CommonInitAwaitingGetHeaderBiddingToken, the implementation behind
 * GetAsyncHeaderBiddingToken, from six registry services. These are the plain token getter, the
 * initialization-state reader, the AwaitInitialization interface that AwaitInitializationProvider
 * also produces, the session repository, a diagnostic sender and a safe callback invoker.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AwaitInitialization
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetAsyncHeaderBiddingToken
import com.unity3d.ads.core.domain.GetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.SafeCallbackInvoke
import com.unity3d.ads.core.domain.SendDiagnosticEvent

import unnamed.Factory0

internal class GetAsyncHeaderBiddingTokenProvider(
    private val registry: ServicesRegistry
) : Factory0<GetAsyncHeaderBiddingToken> {

    override fun invoke(): GetAsyncHeaderBiddingToken {
        // A new instance is made per invoke, and its dependencies are resolved fresh each time
        // rather than cached in this provider.
        return CommonInitAwaitingGetHeaderBiddingToken(
            getHeaderBiddingToken = registry.resolveService(ServiceKey("", GetHeaderBiddingToken::class)),
            sendDiagnosticEvent = registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)),
            getInitializationState = registry.resolveService(ServiceKey("", GetInitializationState::class)),
            awaitInitialization = registry.resolveService(ServiceKey("", AwaitInitialization::class)),
            sessionRepository = registry.resolveService(ServiceKey("", SessionRepository::class)),
            safeCallbackInvoke = registry.resolveService(ServiceKey("", SafeCallbackInvoke::class))
        )
    }
}
