/*
 * Builds an AndroidShow on each call from the AdRepository, GameServerIdReader and
 * SendDiagnosticEvent bindings in the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.domain.AndroidShow
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.Show

import kotlin.jvm.internal.Lambda

internal class ShowFactory(private val registry: ServicesRegistry): Lambda<Show>(0), () -> Show {

	/**
	 * Kotlin evaluates the arguments left to right, so the three lookups run in this order and a
	 * failing cast stops the rest.
	 */
	override fun invoke(): Show =
		AndroidShow(
				registry.resolveService(ServiceKey("", AdRepository::class)) as AdRepository,
				registry.resolveService(ServiceKey("", GameServerIdReader::class)) as GameServerIdReader,
				registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent,
		    )

}
