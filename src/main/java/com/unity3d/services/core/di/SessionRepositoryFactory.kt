/*
 * Assembles an AndroidSessionRepository from seven registry bindings: four ByteStringDataSource
 * instances told apart only by their qualifiers, a NativeConfiguration message, the
 * "io_dispatcher" dispatcher and the diagnostic sender. Each invoke repeats the lookups and builds
 * a new repository.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.AndroidSessionRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent

import gatewayprotocol.v1.NativeConfigurationOuterClass

import kotlinx.coroutines.CoroutineDispatcher

import kotlin.jvm.internal.Lambda

internal class SessionRepositoryFactory(private val registry: ServicesRegistry): Lambda<SessionRepository>(0), () -> SessionRepository {

	/**
	 * The four data sources share one type, so position alone tells the constructor which is
	 * which; reordering these lines would hand it the wrong store without any compile error.
	 */
	override fun invoke(): SessionRepository =
		AndroidSessionRepository(
				registry.resolveService(ServiceKey("gateway_cache.pb", ByteStringDataSource::class)) as ByteStringDataSource,
				registry.resolveService(ServiceKey("privacy.pb", ByteStringDataSource::class)) as ByteStringDataSource,
				registry.resolveService(ServiceKey("privacy_fsm.pb", ByteStringDataSource::class)) as ByteStringDataSource,
				registry.resolveService(ServiceKey("native_configuration.pb", ByteStringDataSource::class)) as ByteStringDataSource,
				registry.resolveService(ServiceKey("", NativeConfigurationOuterClass.NativeConfiguration::class)) as NativeConfigurationOuterClass.NativeConfiguration,
				registry.resolveService(ServiceKey("io_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher,
				registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent,
		    )

}
