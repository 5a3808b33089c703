/*
 * Keeps the latest bonus content in memory, starting as null: saveToCache replaces the value, even
 * with null, and clear resets it, while bonusFlow gives observers a read-only view.
 */
package app.core

import cz.obvano.domain.model.ContentWithBonus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CachedBonusStore {

    val bonusState = MutableStateFlow<ContentWithBonus?>(null)
    val bonusFlow: StateFlow<ContentWithBonus?> = bonusState.asStateFlow()

    fun clear() {
        bonusState.value = null
    }

    fun saveToCache(bonus: ContentWithBonus?) {
        AppLogger.log("saveToCache, contentWithBonus: $bonus")
        bonusState.value = bonus
    }
}
