/*
 * Builds an AndroidSendWebViewClientErrorDiagnostics on each call around the SendDiagnosticEvent
 * resolved from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidSendWebViewClientErrorDiagnostics
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.SendWebViewClientErrorDiagnostics

import kotlin.jvm.internal.Lambda

internal class SendWebViewClientErrorDiagnosticsFactory(private val registry: ServicesRegistry): Lambda<SendWebViewClientErrorDiagnostics>(0), () -> SendWebViewClientErrorDiagnostics {

	/**
	 * The sender is looked up per invoke, so its binding must be registered before the first call,
	 * not before this factory is built.
	 */
	override fun invoke(): SendWebViewClientErrorDiagnostics =
		AndroidSendWebViewClientErrorDiagnostics(
				registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent,
		    )

}
