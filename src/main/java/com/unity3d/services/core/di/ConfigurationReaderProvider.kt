/*
 * Stateless singleton factory that returns a new ConfigurationReader on every invoke and needs
 * nothing from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.configuration.ConfigurationReader

import unnamed.Factory0

internal object ConfigurationReaderProvider : Factory0<ConfigurationReader> {

    override fun invoke(): ConfigurationReader {
        return ConfigurationReader()
    }
}
