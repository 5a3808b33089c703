package app.core

/**
 * Implementers supply the store that holds their view models.
 */
interface ViewModelStoreOwner {
    val viewModelStore: ViewModelStore
}
