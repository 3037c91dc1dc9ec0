/*
 * Hands out a new AndroidTransactionEventRepository on each invoke; as an object with no registry
 * it needs no bindings and passes no arguments.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AndroidTransactionEventRepository
import com.unity3d.ads.core.data.repository.TransactionEventRepository

import kotlin.jvm.internal.Lambda

internal object TransactionEventRepositoryFactory: Lambda<TransactionEventRepository>(0), () -> TransactionEventRepository {

	override fun invoke(): TransactionEventRepository =
		AndroidTransactionEventRepository(
		    )

}
