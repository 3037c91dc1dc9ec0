/*
 * Assembles a CommonGetHeaderBiddingToken from three registry bindings: the token builder, the
 * FetchSignalsAndSendUseCase signal fetcher and the session repository. Each invoke repeats the
 * lookups and constructs a new instance, so whether the dependencies are shared depends on how the
 * registry serves them.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.BuildHeaderBiddingToken
import com.unity3d.ads.core.domain.CommonGetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetHeaderBiddingToken
import com.unity3d.ads.core.domain.scar.FetchSignalsAndSendUseCase

import kotlin.jvm.internal.Lambda

/**
 * Keeps no state besides the registry reference.
 */
internal class GetHeaderBiddingTokenFactory(private val registry: ServicesRegistry): Lambda<GetHeaderBiddingToken>(0), () -> GetHeaderBiddingToken {

	/**
	 * SessionRepository resolves to the instance built by SessionRepositoryFactory under the
	 * empty qualifier.
	 */
	override fun invoke(): GetHeaderBiddingToken =
		CommonGetHeaderBiddingToken(
				registry.resolveService(ServiceKey("", BuildHeaderBiddingToken::class)) as BuildHeaderBiddingToken,
				registry.resolveService(ServiceKey("", FetchSignalsAndSendUseCase::class)) as FetchSignalsAndSendUseCase,
				registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository,
		    )

}
