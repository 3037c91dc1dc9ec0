/*
 * Supplies a GetDiagnosticEventBatchRequest built with no arguments. A new one is constructed on
 * every invoke call.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.events.GetDiagnosticEventBatchRequest
import unnamed.Factory0

internal object GetDiagnosticEventBatchRequestFactory : Factory0<GetDiagnosticEventBatchRequest> {
    override fun invoke(): GetDiagnosticEventBatchRequest {
        return GetDiagnosticEventBatchRequest()
    }
}
