/*
 * Builds an OperativeEventObserver from five registry-resolved collaborators, including the
 * dispatcher registered as default_dispatcher.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.events.OperativeEventObserver
import com.unity3d.ads.core.domain.work.BackgroundWorker
import kotlinx.coroutines.CoroutineDispatcher
import unnamed.Factory0

/**
 * Stores only the registry. Every dependency is fetched when invoke runs, not when the factory is
 * built.
 */
internal class OperativeEventObserverFactory(private val registry: ServicesRegistry) : Factory0<OperativeEventObserver> {
    override fun invoke(): OperativeEventObserver {
        // Arguments are evaluated left to right and passed by position. The CoroutineDispatcher
        // comes from the default_dispatcher entry. Each as cast throws ClassCastException if the
        // registered object has a different type.
        return OperativeEventObserver(registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)) as GetUniversalRequestForPayLoad,registry.resolveService(ServiceKey("default_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher,registry.resolveService(ServiceKey("", OperativeEventRepository::class)) as OperativeEventRepository,registry.resolveService(ServiceKey("", UniversalRequestDataSource::class)) as UniversalRequestDataSource,registry.resolveService(ServiceKey("", BackgroundWorker::class)) as BackgroundWorker)
    }
}
