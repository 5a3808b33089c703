/*
 * Unwraps each wrapped value before passing it downstream, and turns every non-value case into an
 * exception.
 */
package app.core

class DataStoreMappingCollector<T>(
    val downstream: ValueEmitter<T>
) : ValueEmitter<GenericWrapper<T>> {
    override suspend fun emit(value: GenericWrapper<T>) {
        // Failure and ErrorResult2 rethrow their stored exception. EmptyValue means an impossible
        // state was reached. Any other subtype throws IllegalMemberException, so downstream only
        // ever sees unwrapped values.
        when (value) {
            is Failure -> throw value.exception
            is ErrorResult2 -> throw value.exception
            is ImmutableValueHolder -> downstream.emit(value.value)
            is EmptyValue -> throw IllegalStateException(
                "This is a bug in DataStore. Please file a bug at: " +
                    "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
            )
            else -> throw IllegalMemberException()
        }
    }
}
