/*
 * Builds a CommonGetAdObject on each call around the AdRepository found in the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.domain.CommonGetAdObject
import com.unity3d.ads.core.domain.GetAdObject

import kotlin.jvm.internal.Lambda

internal class GetAdObjectFactory(private val registry: ServicesRegistry): Lambda<GetAdObject>(0), () -> GetAdObject {

	/**
	 * The AdRepository cast throws if the registry returns another type.
	 */
	override fun invoke(): GetAdObject =
		CommonGetAdObject(
				registry.resolveService(ServiceKey("", AdRepository::class)) as AdRepository,
		    )

}
