/*
 * Builds an OmFinishSession, implemented by AndroidOmFinishSession, from the open measurement
 * repository and the diagnostic event sender in the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.om.AndroidOmFinishSession
import com.unity3d.ads.core.domain.om.OmFinishSession
import unnamed.Factory0

internal class OmFinishSessionFactory(private val registry: ServicesRegistry) : Factory0<OmFinishSession> {
    override fun invoke(): OmFinishSession {
        // The repository is resolved before SendDiagnosticEvent, matching the constructor's
        // positional parameter order.
        return AndroidOmFinishSession(registry.resolveService(ServiceKey("", OpenMeasurementRepository::class)) as OpenMeasurementRepository,registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent)
    }
}
