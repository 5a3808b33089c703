/*
 * A lifecycle owner that also exposes a SavedStateRegistry for saving and restoring state.
 */
package app.core

import androidx.savedstate.SavedStateRegistry

interface SavedStateHolder : HasLifecycle {
    val savedStateRegistry: SavedStateRegistry
}
