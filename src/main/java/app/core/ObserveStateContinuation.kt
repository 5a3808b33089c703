/*
 * Feeds every settings update into a SettingsCollector bound to this activity.
 */
package app.core

import cz.obvano.app.ui.mainActivity.MainActivity

internal suspend fun MainActivity.observeState() {
    (settingsRepository.value as SettingsRepository).updates.collect(SettingsCollector(this))
}
