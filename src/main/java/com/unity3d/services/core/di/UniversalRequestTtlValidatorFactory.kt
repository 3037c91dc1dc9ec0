/*
 * Supplies UniversalRequestTtlValidator through CommonUniversalRequestTtlValidator, which needs no
 * dependencies.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.events.CommonUniversalRequestTtlValidator
import com.unity3d.ads.core.domain.events.UniversalRequestTtlValidator
import unnamed.Factory0

internal object UniversalRequestTtlValidatorFactory : Factory0<UniversalRequestTtlValidator> {
    override fun invoke(): UniversalRequestTtlValidator {
        // The no-argument constructor means a new validator is created on every invoke call.
        return CommonUniversalRequestTtlValidator()
    }
}
