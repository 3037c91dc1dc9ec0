package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.AndroidSessionRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent

import gatewayprotocol.v1.NativeConfigurationOuterClass

import kotlinx.coroutines.CoroutineDispatcher

import kotlin.jvm.internal.Lambda

/**
 * Factory for the session repository, built from four byte-string data sources, the native
 * configuration, a dispatcher and the diagnostic sender.
 */
internal class SessionRepositoryFactory(private val registry: ServicesRegistry): Lambda<SessionRepository>(0), () -> SessionRepository {

	/**
	 * The four ByteStringDataSource arguments differ only by qualifier, one per ".pb" name, and
	 * are passed positionally; swapping two lines still compiles but wires the repository to the
	 * wrong store. The dispatcher is the "io_dispatcher" one.
	 */
	override fun invoke(): SessionRepository =
		AndroidSessionRepository(
				registry.resolveService(ServiceKey(permutation = "gateway_cache.pb",clazz = ByteStringDataSource::class)) as com.unity3d.ads.core.data.datasource.ByteStringDataSource,
				registry.resolveService(ServiceKey(permutation = "privacy.pb",clazz = ByteStringDataSource::class)) as com.unity3d.ads.core.data.datasource.ByteStringDataSource,
				registry.resolveService(ServiceKey(permutation = "privacy_fsm.pb",clazz = ByteStringDataSource::class)) as com.unity3d.ads.core.data.datasource.ByteStringDataSource,
				registry.resolveService(ServiceKey(permutation = "native_configuration.pb",clazz = ByteStringDataSource::class)) as com.unity3d.ads.core.data.datasource.ByteStringDataSource,
				registry.resolveService(ServiceKey(permutation = "",clazz = NativeConfigurationOuterClass.NativeConfiguration::class)) as gatewayprotocol.v1.NativeConfigurationOuterClass.NativeConfiguration,
				registry.resolveService(ServiceKey(permutation = "io_dispatcher",clazz = CoroutineDispatcher::class)) as kotlinx.coroutines.CoroutineDispatcher,
				registry.resolveService(ServiceKey(permutation = "",clazz = SendDiagnosticEvent::class)) as com.unity3d.ads.core.domain.SendDiagnosticEvent,
		    )

}
