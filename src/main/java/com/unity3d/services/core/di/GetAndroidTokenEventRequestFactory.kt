/*
 * Returns a new GetAndroidTokenEventRequest typed as GetHbTokenEventRequest; it needs no
 * dependencies, so the factory is a singleton object without a registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.scar.GetAndroidTokenEventRequest
import com.unity3d.ads.core.domain.scar.GetHbTokenEventRequest

internal object GetAndroidTokenEventRequestFactory : () -> GetHbTokenEventRequest {
    override fun invoke(): GetHbTokenEventRequest {
        return GetAndroidTokenEventRequest()
    }
}
