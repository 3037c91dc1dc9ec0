/*
 * Builds the CommonGetAdPlayer use case, typed as GetAdPlayer, by pulling ten collaborators from
 * the ServicesRegistry. These are the device, session, open-measurement and ad repositories, the
 * diagnostic sender, a named default dispatcher, the ad player scope, the SCAR and offerwall
 * managers, and the lifecycle data source. Every invoke resolves all ten again and constructs a
 * new use case object.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.adplayer.AdPlayerScope
import com.unity3d.ads.core.data.datasource.LifecycleDataSource
import com.unity3d.ads.core.data.manager.OfferwallManager
import com.unity3d.ads.core.data.manager.ScarManager
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CommonGetAdPlayer
import com.unity3d.ads.core.domain.GetAdPlayer
import com.unity3d.ads.core.domain.SendDiagnosticEvent

import kotlinx.coroutines.CoroutineDispatcher

import unnamed.Factory0

internal class GetAdPlayerProvider(
    private val registry: ServicesRegistry
) : Factory0<GetAdPlayer> {

    override fun invoke(): GetAdPlayer {
        return CommonGetAdPlayer(
            deviceInfoRepository = registry.resolveService(ServiceKey("", DeviceInfoRepository::class)),
            sessionRepository = registry.resolveService(ServiceKey("", SessionRepository::class)),
            sendDiagnosticEvent = registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)),
            defaultDispatcher = registry.resolveService(
                ServiceKey("default_dispatcher", CoroutineDispatcher::class)
            ),
            adPlayerScope = registry.resolveService(ServiceKey("", AdPlayerScope::class)),
            openMeasurementRepository = registry.resolveService(ServiceKey("", OpenMeasurementRepository::class)),
            scarManager = registry.resolveService(ServiceKey("", ScarManager::class)),
            offerwallManager = registry.resolveService(ServiceKey("", OfferwallManager::class)),
            adRepository = registry.resolveService(ServiceKey("", AdRepository::class)),
            lifecycleDataSource = registry.resolveService(ServiceKey("", LifecycleDataSource::class))
        )
    }
}
