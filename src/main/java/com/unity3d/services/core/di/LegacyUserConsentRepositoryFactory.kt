/*
 * Builds an AndroidLegacyUserConsentRepository on each call, handing it the
 * LegacyUserConsentDataSource resolved from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.data.repository.AndroidLegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository

import kotlin.jvm.internal.Lambda

internal class LegacyUserConsentRepositoryFactory(private val registry: ServicesRegistry): Lambda<LegacyUserConsentRepository>(0), () -> LegacyUserConsentRepository {

	/**
	 * The data source is looked up at call time, not at construction, so the binding only has to
	 * exist by the first invoke.
	 */
	override fun invoke(): LegacyUserConsentRepository =
		AndroidLegacyUserConsentRepository(
				registry.resolveService(ServiceKey("", LegacyUserConsentDataSource::class)) as LegacyUserConsentDataSource,
		    )

}
