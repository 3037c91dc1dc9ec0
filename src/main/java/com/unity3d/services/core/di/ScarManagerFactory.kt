/*
 * Creates the Android SCAR manager, typed as the ScarManager interface, from three registry
 * lookups: the common SCAR event receiver, the GMA adapter bridge and the ScarTimeHackFixer,
 * passed to the constructor in that order.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.AndroidScarManager
import com.unity3d.ads.core.data.manager.ScarManager
import com.unity3d.ads.core.domain.scar.CommonScarEventReceiver
import com.unity3d.ads.core.domain.scar.ScarTimeHackFixer
import com.unity3d.services.ads.gmascar.GMAScarAdapterBridge

internal class ScarManagerFactory(private val registry: ServicesRegistry) : () -> ScarManager {
    override fun invoke(): ScarManager {
        return AndroidScarManager(registry.resolveService(ServiceKey("", CommonScarEventReceiver::class)) as CommonScarEventReceiver, registry.resolveService(ServiceKey("", GMAScarAdapterBridge::class)) as GMAScarAdapterBridge, registry.resolveService(ServiceKey("", ScarTimeHackFixer::class)) as ScarTimeHackFixer)
    }
}
