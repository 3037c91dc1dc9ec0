/*
 * Builds the Android client info provider from the session and mediation repositories, the OMID,
 * SCAR and offerwall managers, and the FId existence data source, all resolved from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.FIdExistenceDataSource
import com.unity3d.ads.core.data.manager.OfferwallManager
import com.unity3d.ads.core.data.manager.OmidManager
import com.unity3d.ads.core.data.manager.ScarManager
import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetClientInfo
import com.unity3d.ads.core.domain.GetClientInfo

internal class GetClientInfoFactory(private val registry: ServicesRegistry) : () -> GetClientInfo {
    override fun invoke(): GetClientInfo {
        // The six lookups run left to right on every call; because each cast yields a distinct
        // declared type, passing arguments in the wrong order fails to compile rather than
        // misrouting a dependency.
        return AndroidGetClientInfo(registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository, registry.resolveService(ServiceKey("", MediationRepository::class)) as MediationRepository, registry.resolveService(ServiceKey("", OmidManager::class)) as OmidManager, registry.resolveService(ServiceKey("", ScarManager::class)) as ScarManager, registry.resolveService(ServiceKey("", OfferwallManager::class)) as OfferwallManager, registry.resolveService(ServiceKey("", FIdExistenceDataSource::class)) as FIdExistenceDataSource)
    }
}
