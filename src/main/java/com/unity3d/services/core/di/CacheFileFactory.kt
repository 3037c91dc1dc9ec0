/*
 * Builds a CommonCacheFile each time it is invoked, resolving a cache repository and a diagnostic
 * sender from the registry and passing them in that order.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.CacheFile
import com.unity3d.ads.core.domain.CommonCacheFile
import com.unity3d.ads.core.domain.SendDiagnosticEvent

import kotlin.jvm.internal.Lambda

/**
 * Lambda arity 0 matches the no-argument function type this class implements.
 */
internal class CacheFileFactory(private val registry: ServicesRegistry): Lambda<CacheFile>(0), () -> CacheFile {

	/**
	 * CleanAssets in CleanAssetsFactory takes the same two bindings.
	 */
	override fun invoke(): CacheFile =
		CommonCacheFile(
				registry.resolveService(ServiceKey("", CacheRepository::class)) as CacheRepository,
				registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent,
		    )

}
