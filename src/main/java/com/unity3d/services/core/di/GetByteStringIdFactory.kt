/*
 * Produces a fresh AndroidGenerateByteStringId on each invoke; as a singleton object with no
 * registry, it resolves no dependencies.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidGenerateByteStringId
import com.unity3d.ads.core.domain.GetByteStringId

import kotlin.jvm.internal.Lambda

internal object GetByteStringIdFactory: Lambda<GetByteStringId>(0), () -> GetByteStringId {

	override fun invoke(): GetByteStringId =
		AndroidGenerateByteStringId(
		    )

}
