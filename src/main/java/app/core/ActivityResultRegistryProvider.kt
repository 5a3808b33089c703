/*
 * Exposes an ActivityResultRegistry to code that registers activity-result launchers.
 */
package app.core

import androidx.activity.result.ActivityResultRegistry

interface ActivityResultRegistryProvider {
    fun getActivityResultRegistry(): ActivityResultRegistry
}
