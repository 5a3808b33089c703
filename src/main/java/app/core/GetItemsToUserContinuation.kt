/*
 * Calls the repository's getItemsToUser with every argument null except 0 and false, and returns
 * the result untyped.
 */
package app.core

suspend fun getItemsToUserContinuation(repository: RecombeeRepositoryImpl): Any? {
    val result: Any? = repository.getItemsToUser(
        null,
        null,
        0,
        false,
        null,
        null,
        null,
        null,
        null,
        null
    )
    return result
}
