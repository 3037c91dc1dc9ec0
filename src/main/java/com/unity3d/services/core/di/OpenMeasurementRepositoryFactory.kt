/*
 * Builds an AndroidOpenMeasurementRepository on each call from the dispatcher bound as
 * "main_dispatcher" and the OmidManager in the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.OmidManager
import com.unity3d.ads.core.data.repository.AndroidOpenMeasurementRepository
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository

import kotlinx.coroutines.CoroutineDispatcher

import kotlin.jvm.internal.Lambda

internal class OpenMeasurementRepositoryFactory(private val registry: ServicesRegistry): Lambda<OpenMeasurementRepository>(0), () -> OpenMeasurementRepository {

	/**
	 * The dispatcher comes first to match the constructor; swapping the qualifier to
	 * "io_dispatcher" would resolve a different binding.
	 */
	override fun invoke(): OpenMeasurementRepository =
		AndroidOpenMeasurementRepository(
				registry.resolveService(ServiceKey("main_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher,
				registry.resolveService(ServiceKey("", OmidManager::class)) as OmidManager,
		    )

}
