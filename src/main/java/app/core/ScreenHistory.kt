/*
 * Records visited screens with the navigation destination that was current when each was pushed,
 * so a later lookup can return the destination to go back to. pushScreen appends, skipping a
 * screen whose type and show id match the last entry, and reads the destination from navigator,
 * which must be set first or the entry stores null. findDestinationId searches newest first and
 * removes the entry it returns, so each recorded destination is handed out once.
 */
package app.core

import androidx.navigation.NavController
import java.util.ArrayList

class ScreenHistory {
    class Screen(
        val screenType: Int,
        val showId: String?,
        val destinationId: Int?
    ) {

        constructor(screenType: Int, showId: String?) : this(screenType, showId, null)

        override fun toString(): String {
            return "Screen(screenType=${MediaHelpers.getShowTypeName(screenType)}, showId=$showId, destinationId=$destinationId)"
        }

        /**
         * Equality and hash cover all three fields, while pushScreen's duplicate check compares
         * only type and show id.
         */
        override fun hashCode(): Int {
            var result = IntEnums.hashOf(screenType)
            result = 31 * result + (showId?.hashCode() ?: 0)
            result = 31 * result + (destinationId?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Screen) return false

            if (screenType != other.screenType) return false
            if (showId != other.showId) return false
            if (destinationId != other.destinationId) return false

            return true
        }
    }

    val history: ArrayList<Screen> = ArrayList()
    var navigator: NavController? = null

    fun pushScreen(screen: Screen) {
		val lastScreen = history.lastOrNull()
		// Don't add duplicates
		if (lastScreen != null &&
			lastScreen.screenType == screen.screenType && lastScreen.showId == screen.showId
		) {
			return
		}
		// The passed destinationId is dropped; the entry takes the top of the navigator's back
		// stack instead, so a controller showing destination 7 records 7.
		history.add(Screen(screen.screenType, screen.showId, navigator?.currentBackStack?.value?.lastOrNull()?.destination?.id))
	}
	fun findDestinationId(screenType: Int, showId: String?): Int? {
        // Scans newest first by index, so the matched entry itself can be removed below.
        for (index in history.indices.reversed()) {
            val screen = history[index]
            // A type 1 lookup stops at a matching type 2 entry
            if (screenType == 1 && screen.screenType == 2 && screen.showId == showId) {
                // Returning null here leaves older type 1 entries for the same show in the
                // history.
                return null
            }
            if (screen.screenType == screenType && screen.showId == showId) {
                val destinationId = screen.destinationId
                history.removeAt(index)
                return destinationId
            }
        }
        return null
    }
}
