/*
 * Acts as a Function0 that resolves the repository in the primary execution context on each call.
 */
package app.core

class LazyRepositoryProvider(
    repository: DefaultRepository
) : kotlin.jvm.functions.Function0<Any?> {
    private val repository: Repository = repository

    override fun invoke(): Any? {
        return repository.using(ExecutionContexts.primary).resolve()
    }
}
