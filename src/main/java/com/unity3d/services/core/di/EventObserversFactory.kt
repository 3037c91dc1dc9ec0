/*
 * Assembles an EventObservers instance from the operative, diagnostic and transaction observers,
 * each resolved from the registry when invoke is called.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.events.DiagnosticEventObserver
import com.unity3d.ads.core.domain.events.EventObservers
import com.unity3d.ads.core.domain.events.OperativeEventObserver
import com.unity3d.ads.core.domain.events.TransactionEventObserver
import unnamed.Factory0

internal class EventObserversFactory(private val registry: ServicesRegistry) : Factory0<EventObservers> {
    override fun invoke(): EventObservers {
        // The three observers go in positional order. Each comes from the registry's entry for its
        // own class, cast with as, which fails with ClassCastException on a type mismatch.
        return EventObservers(registry.resolveService(ServiceKey("", OperativeEventObserver::class)) as OperativeEventObserver,registry.resolveService(ServiceKey("", DiagnosticEventObserver::class)) as DiagnosticEventObserver,registry.resolveService(ServiceKey("", TransactionEventObserver::class)) as TransactionEventObserver)
    }
}
