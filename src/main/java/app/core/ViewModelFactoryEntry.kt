package app.core

class ViewModelFactoryEntry<T : ViewModelBase>(
    val modelClass: Class<T>,
    factory: Any?
) {
    /**
     * Only the function shape is checked here; wrong argument or result types fail when invoked.
     */
    @Suppress("UNCHECKED_CAST")
    val factory: (ValueProvider2) -> T = factory as (ValueProvider2) -> T
}
