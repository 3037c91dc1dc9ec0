/*
 * Wraps the Android Context from the registry in an AndroidHandleOpenUrl, creating one per invoke.
 */
package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.ads.core.domain.AndroidHandleOpenUrl
import com.unity3d.ads.core.domain.HandleOpenUrl

import kotlin.jvm.internal.Lambda

internal class HandleOpenUrlFactory(private val registry: ServicesRegistry): Lambda<HandleOpenUrl>(0), () -> HandleOpenUrl {

	/**
	 * The Context cast throws if the registry yields another type.
	 */
	override fun invoke(): HandleOpenUrl =
		AndroidHandleOpenUrl(
				registry.resolveService(ServiceKey("", Context::class)) as Context,
		    )

}
