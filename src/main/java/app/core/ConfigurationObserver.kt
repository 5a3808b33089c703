package app.core

import android.content.res.Configuration

/**
 * Removal should pass the same listener instance that was added.
 */
interface ConfigurationObserver {
    fun addOnConfigurationChangedListener(listener: ConsumerCallback<Configuration>)
    fun removeOnConfigurationChangedListener(listener: ConsumerCallback<Configuration>)
}
