/*
 * Resolves search details or content action data, each with an identity key, into a program
 * session; both methods are typed to return Success, never Empty.
 */
package app.core

interface ActionResolver : BaseResolver {

    sealed class Result {
        class Success(val payload: ProgramSession) : Result()
        object Empty : Result()
    }

    fun resolveSearch(
        data: ContentDetailsSource,
        identity: IdentityKey,
    ): Result.Success

    fun resolveContent(
        content: ContentActionData,
        identity: IdentityKey,
    ): Result.Success
}
