package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.AndroidSendDiagnosticEvent
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest

import kotlin.jvm.internal.Lambda

/**
 * Factory for the diagnostic sender. DiagnosticEventRepositoryFactory builds the repository from the
 * same GetDiagnosticEventRequest binding, and this provider resolves that repository; it also
 * appears in many other providers.
 */
internal class SendDiagnosticEventFactory(private val registry: ServicesRegistry): Lambda<SendDiagnosticEvent>(0), () -> SendDiagnosticEvent {

	/**
	 * The repository comes first and the request builder second, both under the empty qualifier;
	 * their types differ, so a swap would not compile.
	 */
	override fun invoke(): SendDiagnosticEvent =
		AndroidSendDiagnosticEvent(
				registry.resolveService(ServiceKey("", DiagnosticEventRepository::class)) as DiagnosticEventRepository,
				registry.resolveService(ServiceKey("", GetDiagnosticEventRequest::class)) as GetDiagnosticEventRequest,
		    )

}
