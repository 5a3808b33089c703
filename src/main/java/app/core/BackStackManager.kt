/*
 * Holds a navigation back stack and a set of visible entries in state flows, and exposes read-only
 * views of them. Subclasses build entries through createEntry. Each shown mutation swaps in a new
 * list while holding one shared lock.
 */
package app.core

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class BackStackManager {

    /**
     * A fair lock grants it in arrival order, so concurrent read-then-replace steps cannot drop
     * each other's entries.
     */
    val lock = ReentrantLock(true)
    val backStackFlow = MutableStateFlow<List<NavBackStackEntry>>(emptyList())
    val visibleFlow = MutableStateFlow<Set<NavBackStackEntry>>(emptySet())
    var dirty = false

    val backStack: StateFlow<List<NavBackStackEntry>> = backStackFlow.asStateFlow()
    val visibleEntries: StateFlow<Set<NavBackStackEntry>> = visibleFlow.asStateFlow()

    abstract fun createEntry(
        destination: NavDestination,
        arguments: Bundle?
    ): NavBackStackEntry

    open fun appendEntry(backStackEntry: NavBackStackEntry) {

        lock.withLock {

            backStackFlow.value =
                backStackFlow.value + backStackEntry

        }
    }

    /** Replaces the top (last) entry of the back stack with [entry]. */
    fun pushEntry(entry: NavBackStackEntry) {

        lock.withLock {
            // Minus removes the first element equal to the current last, then appends. On an empty
            // stack, last() throws NoSuchElementException.
            backStackFlow.value =
                backStackFlow.value - backStackFlow.value.last() + entry
        }
    }

    /** Keeps only the entries that come before [popUpTo]. */
    open fun popUpToEntry(
        popUpTo: NavBackStackEntry,
        inclusive: Boolean
    ) {

        lock.withLock {

            // Keeps entries until the first one equal to popUpTo, which is dropped. If popUpTo is
            // absent, the whole stack is kept.
            backStackFlow.value = backStackFlow.value.takeWhile { it != popUpTo }

        }
    }
}
