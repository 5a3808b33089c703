/*
 * Declares adding and removing Consumer listeners for Configuration values; implementations decide
 * when these are called.
 */
package app.core

import android.content.res.Configuration
import androidx.core.util.Consumer

interface ConfigurationObserver {
    fun addOnConfigurationChangedListener(listener: Consumer<Configuration>)
    fun removeOnConfigurationChangedListener(listener: Consumer<Configuration>)
}
