/*
 * Builds a DiagnosticEventObserver by resolving its six collaborators from the shared
 * ServicesRegistry and passing them to the constructor by position. Their order must match the
 * constructor's parameter order.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.events.DiagnosticEventObserver
import com.unity3d.ads.core.domain.events.GetDiagnosticEventBatchRequest
import com.unity3d.ads.core.domain.work.BackgroundWorker
import kotlinx.coroutines.CoroutineDispatcher
import unnamed.Factory0

/**
 * Keeps only the registry reference. No lookup happens until invoke runs, so creating the factory
 * does not depend on what the registry holds yet.
 */
internal class DiagnosticEventObserverFactory(private val registry: ServicesRegistry) : Factory0<DiagnosticEventObserver> {
    override fun invoke(): DiagnosticEventObserver {
        // Kotlin evaluates these arguments left to right. The dispatcher is looked up under the
        // name default_dispatcher. Each result is cast with as, so a registered object of another
        // type raises ClassCastException here.
        return DiagnosticEventObserver(registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)) as GetUniversalRequestForPayLoad,registry.resolveService(ServiceKey("", GetDiagnosticEventBatchRequest::class)) as GetDiagnosticEventBatchRequest,registry.resolveService(ServiceKey("default_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher,registry.resolveService(ServiceKey("", DiagnosticEventRepository::class)) as DiagnosticEventRepository,registry.resolveService(ServiceKey("", UniversalRequestDataSource::class)) as UniversalRequestDataSource,registry.resolveService(ServiceKey("", BackgroundWorker::class)) as BackgroundWorker)
    }
}
