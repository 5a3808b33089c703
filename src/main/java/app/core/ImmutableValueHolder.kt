/*
 * Holds a value together with an expected hash. checkHashCode throws IllegalStateException when
 * the value's current hash differs, and a null value counts as hash 0.
 */
package app.core

class ImmutableValueHolder<T>(
    val value: T,
    val expectedHash: Int
) : StoreState<T>() {

    fun checkHashCode() {
        val currentHash = value?.hashCode() ?: 0
        if (currentHash != expectedHash) {
            throw IllegalStateException(
                "Data in DataStore was mutated but DataStore is only compatible with Immutable types."
            )
        }
    }
}
