/*
 * Supplies HandleGatewayEventResponse through its AndroidHandleGatewayEventResponse
 * implementation.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.events.AndroidHandleGatewayEventResponse
import com.unity3d.ads.core.domain.events.HandleGatewayEventResponse
import unnamed.Factory0

internal object HandleGatewayEventResponseFactory : Factory0<HandleGatewayEventResponse> {
    override fun invoke(): HandleGatewayEventResponse {
        // The implementation takes no arguments, so each invoke call just constructs a new
        // instance.
        return AndroidHandleGatewayEventResponse()
    }
}
