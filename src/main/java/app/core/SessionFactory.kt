/*
 * Builds a new BonusPagingSource on every invocation from the owner, its appConfig and the fixed
 * name.
 */
package app.core

class SessionFactory internal constructor(
    private val owner: StripRepositoryImpl,
    private val name: String,
) : Function0<BonusPagingSource> {
    override operator fun invoke(): BonusPagingSource {
        return BonusPagingSource(owner, owner.appConfig, name)
    }
}
