/*
 * Creates an AndroidMediationRepository per invoke from the MediationDataSource bound in the
 * registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.ads.core.data.repository.AndroidMediationRepository
import com.unity3d.ads.core.data.repository.MediationRepository

import kotlin.jvm.internal.Lambda

internal class MediationRepositoryFactory(private val registry: ServicesRegistry): Lambda<MediationRepository>(0), () -> MediationRepository {

	/**
	 * Resolution happens at invoke time, so the data source binding need only exist by then.
	 */
	override fun invoke(): MediationRepository =
		AndroidMediationRepository(
				registry.resolveService(ServiceKey("", MediationDataSource::class)) as MediationDataSource,
		    )

}
