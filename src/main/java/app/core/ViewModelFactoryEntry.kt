/*
 * Pairs a view model class with a factory function that builds it from CreationExtras; the factory
 * is cast unchecked when the entry is created.
 */
package app.core

import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelFactoryEntry<T : ViewModelBase>(
    val modelClass: Class<T>,
    factory: Any?
) {
    @Suppress("UNCHECKED_CAST")
    val factory: (CreationExtras) -> T = factory as (CreationExtras) -> T
}
