package app.core

import android.os.Bundle
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class BackStackManager {

    /**
     * A fair lock, so waiting threads acquire it in arrival order.
     */
    val lock = ReentrantLock(true)
    val backStackFlow = MutableStateFlow<List<xy4>>(emptyList())
    val visibleFlow = MutableStateFlow<Set<xy4>>(emptySet())
    var dirty = false

    val backStack: StateFlow<List<xy4>> = backStackFlow.asStateFlow()
    val visibleEntries: StateFlow<Set<xy4>> = visibleFlow.asStateFlow()

    abstract fun createEntry(
        destination: d05,
        arguments: Bundle?
    ): xy4

    open fun appendEntry(backStackEntry: xy4) {

        // The read and the write happen under one lock, so concurrent appends are not lost.
        lock.withLock {

            backStackFlow.value =
                backStackFlow.value + backStackEntry

        }
    }

    /** Replaces the top (last) entry of the back stack with [entry]. */
    fun pushEntry(entry: xy4) {

        lock.withLock {
            // last() throws NoSuchElementException on an empty back stack.
            backStackFlow.value =
                backStackFlow.value - backStackFlow.value.last() + entry
        }
    }

    /** Keeps only the entries that come before [popUpTo]. */
    open fun popUpToEntry(
        popUpTo: xy4,
        inclusive: Boolean
    ) {

        lock.withLock {

            // Drops popUpTo and everything after it. If popUpTo is not on the stack, the whole
            // list is kept.
            backStackFlow.value = backStackFlow.value.takeWhile { it != popUpTo }

        }
    }
}
