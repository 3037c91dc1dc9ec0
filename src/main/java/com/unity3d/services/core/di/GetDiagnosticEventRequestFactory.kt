/*
 * Creates a GetDiagnosticEventRequest whose only dependency, GetSharedDataTimestamps, is resolved
 * from the registry at invoke time.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest
import unnamed.Factory0

internal class GetDiagnosticEventRequestFactory(private val registry: ServicesRegistry) : Factory0<GetDiagnosticEventRequest> {
    override fun invoke(): GetDiagnosticEventRequest {
        // The cast with as throws ClassCastException if the resolved object is not a
        // GetSharedDataTimestamps.
        return GetDiagnosticEventRequest(registry.resolveService(ServiceKey("", GetSharedDataTimestamps::class)) as GetSharedDataTimestamps)
    }
}
