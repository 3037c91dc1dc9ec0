/*
 * Supplies an AndroidDiagnosticEventRepository built from three registry bindings: a coroutine
 * timer, the GetDiagnosticEventRequest binding and the dispatcher bound under
 * "default_dispatcher".
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest
import com.unity3d.ads.core.utils.CoroutineTimer

import kotlinx.coroutines.CoroutineDispatcher

import kotlin.jvm.internal.Lambda

internal class DiagnosticEventRepositoryFactory(private val registry: ServicesRegistry): Lambda<DiagnosticEventRepository>(0), () -> DiagnosticEventRepository {

	/**
	 * The qualifier picks among CoroutineDispatcher bindings; asking for "io_dispatcher" or
	 * "main_dispatcher" instead, as other factories do, would resolve a different binding.
	 */
	override fun invoke(): DiagnosticEventRepository =
		AndroidDiagnosticEventRepository(
				registry.resolveService(ServiceKey("", CoroutineTimer::class)) as CoroutineTimer,
				registry.resolveService(ServiceKey("", GetDiagnosticEventRequest::class)) as GetDiagnosticEventRequest,
				registry.resolveService(ServiceKey("default_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher,
		    )

}
