/*
 * Declares a type that exposes a ViewModelStore for holding view models.
 */
package app.core

import androidx.lifecycle.ViewModelStore

interface ViewModelStoreOwner {
    val viewModelStore: ViewModelStore
}
