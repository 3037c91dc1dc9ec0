/*
 * Returns a new OperativeEventRepository on every invoke; the singleton object takes no registry
 * and passes no arguments.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.OperativeEventRepository

import kotlin.jvm.internal.Lambda

internal object OperativeEventRepositoryFactory: Lambda<OperativeEventRepository>(0), () -> OperativeEventRepository {

	override fun invoke(): OperativeEventRepository =
		OperativeEventRepository(
		    )

}
