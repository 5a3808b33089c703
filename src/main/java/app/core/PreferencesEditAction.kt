@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

// Copies the current preferences into an unfrozen mutable instance and applies the edit to it.
class PreferencesEditAction(
    private val transform: suspend (MutablePreferences) -> Unit
) : suspend (Preferences) -> Preferences {
    override suspend fun invoke(preferences: Preferences): Preferences {
        // The map is copied first, so edits never touch the source preferences. Passing false
        // leaves the copy unfrozen, so transform can write to it.
        val mutablePreferences = MutablePreferences(preferences.asMap().toMutableMap(), false)
        transform(mutablePreferences)
        return mutablePreferences
    }
}
