/*
 * Backs elements with the mutable attributes collection, which starts as EmptyBackingCollection.
 */
package app.core

abstract class ArrayAttributes<K, T> : BaseCollection<K, T>() {
    var attributes: BackingCollection<T> = EmptyBackingCollection as BackingCollection<T>
    final override val elements: BackingCollection<T>
        get() = attributes
}
