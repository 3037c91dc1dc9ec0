/*
 * Returns the application Context that ClientProperties holds, with no registry lookups.
 */
package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.services.core.properties.ClientProperties

internal object ApplicationContextFactory : () -> Context {
    override fun invoke(): Context {
        return ClientProperties.getApplicationContext()
    }
}
