/*
 * Creates the use case that supplies WebView containers. It wires in a Context, the WebView
 * client, an error-diagnostics sender and two separately named coroutine dispatchers from the
 * registry.
 */
package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.core.domain.AndroidGetWebViewContainerUseCase
import com.unity3d.ads.core.domain.SendWebViewClientErrorDiagnostics

import kotlinx.coroutines.CoroutineDispatcher

import unnamed.Factory0

internal class AndroidGetWebViewContainerUseCaseProvider(
    private val registry: ServicesRegistry
) : Factory0<AndroidGetWebViewContainerUseCase> {

    override fun invoke(): AndroidGetWebViewContainerUseCase {
        return AndroidGetWebViewContainerUseCase(
            context = registry.resolveService(ServiceKey("", Context::class)),
            webViewClient = registry.resolveService(ServiceKey("", AndroidWebViewClient::class)),
            sendErrorDiagnostics = registry.resolveService(ServiceKey("", SendWebViewClientErrorDiagnostics::class)),
            mainDispatcher = registry.resolveService(ServiceKey("main_dispatcher", CoroutineDispatcher::class)),
            defaultDispatcher = registry.resolveService(ServiceKey("default_dispatcher", CoroutineDispatcher::class)),
        )
    }
}
