/*
 * An EmptyList that reports itself non-empty, whatever compute returns.
 */
package app.core

class NonEmptyCachedList(
    storageManager: StripApi,
    compute: Function0<List<AnnotationDescriptor>>
) : EmptyList(storageManager, compute) {
    override fun isEmpty(): Boolean = false
}
