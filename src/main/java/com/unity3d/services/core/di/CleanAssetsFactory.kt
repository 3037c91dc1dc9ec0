/*
 * Builds a CommonCleanAssets on every invoke from two registry bindings, the cache repository and
 * the diagnostic sender, resolved in constructor order.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.CleanAssets
import com.unity3d.ads.core.domain.CommonCleanAssets
import com.unity3d.ads.core.domain.SendDiagnosticEvent

import kotlin.jvm.internal.Lambda

internal class CleanAssetsFactory(private val registry: ServicesRegistry): Lambda<CleanAssets>(0), () -> CleanAssets {

	/**
	 * A registry value of another type makes the cast throw before the constructor runs.
	 */
	override fun invoke(): CleanAssets =
		CommonCleanAssets(
				registry.resolveService(ServiceKey("", CacheRepository::class)) as CacheRepository,
				registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent,
		    )

}
