/*
 * Bridges a ViewModel store owner's SavedStateHandles to a SavedStateRegistry. restoreState merges
 * any pending bundle with the registry's restored bundle once per cycle and creates the handles
 * view model. saveState then writes that merged state plus each handle's current non-empty state,
 * keyed by handle key, and lets restoreState run again.
 */
package app.core

import android.os.Bundle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.savedStateHandlesVM
import androidx.savedstate.SavedStateRegistry

class SavedStateBundleSaver(
  private val registry: SavedStateRegistry,
  viewModelStoreOwner: ViewModelStoreOwner
) : SavedStateRegistry.SavedStateProvider {

  private var restored: Boolean = false
  private var pendingState: Bundle? = null
  private val handlesProvider = lazy {
    viewModelStoreOwner.savedStateHandlesVM
  }

  fun restoreState() {
    if (!restored) {
      val viewModelState = registry.consumeRestoredStateForKey(
        "androidx.lifecycle.internal.SavedStateHandlesProvider"
      )
      val state = Bundle()
      pendingState?.let(state::putAll)
      viewModelState?.let(state::putAll)
      pendingState = state
      restored = true
      // Forces the handles view model to be created.
      handlesProvider.value
    }
  }

  override fun saveState(): Bundle {
    val state = Bundle()
    pendingState?.let(state::putAll)
    handlesProvider.value.handles.forEach { (key, handle) ->
      val handleState = handle.savedStateProvider().saveState()
      // This compares by reference, so only the shared empty bundle instance is skipped; a
      // handle's entry replaces a pending entry with the same key.
      if (handleState != Bundle.EMPTY) {
        state.putBundle(key, handleState)
      }
    }
    restored = false
    return state
  }
}
