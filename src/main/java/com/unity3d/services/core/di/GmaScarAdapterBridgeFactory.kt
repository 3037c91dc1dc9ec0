/*
 * Obtains the GMA SCAR adapter bridge: the registered CommonScarEventReceiver is cast to
 * IEventSender, wrapped in a GMAEventSender, handed to GMA.getInstance, and that instance's bridge
 * is returned.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.scar.CommonScarEventReceiver
import com.unity3d.services.ads.gmascar.GMA
import com.unity3d.services.ads.gmascar.GMAScarAdapterBridge
import com.unity3d.services.ads.gmascar.utils.GMAEventSender
import com.unity3d.services.core.webview.bridge.IEventSender

internal class GmaScarAdapterBridgeFactory(private val registry: ServicesRegistry) : () -> GMAScarAdapterBridge {
    override fun invoke(): GMAScarAdapterBridge {
        return GMA.getInstance(GMAEventSender(registry.resolveService(ServiceKey("", CommonScarEventReceiver::class)) as IEventSender)).getBridge()
    }
}
