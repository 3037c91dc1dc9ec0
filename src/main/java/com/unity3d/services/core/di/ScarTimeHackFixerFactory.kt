/*
 * Builds a ScarTimeHackFixer whose only dependency is the SendDiagnosticEvent resolved from the
 * registry each time the factory runs.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.scar.ScarTimeHackFixer

internal class ScarTimeHackFixerFactory(private val registry: ServicesRegistry) : () -> ScarTimeHackFixer {
    override fun invoke(): ScarTimeHackFixer {
        return ScarTimeHackFixer(registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent)
    }
}
