/*
 * Adapts PagedContentFragment.handleLoadStates into a (LoadStateSnapshot) -> Unit listener. It
 * passes each snapshot along with the fragment and both edge adapters bound at construction.
 */
package app.core

class ScopeInitializer(
    val owner: PagedContentFragment,
    val prepending: EdgeLoadAdapter,
    val appending: EdgeLoadAdapter
) : (LoadStateSnapshot) -> Unit {

    override fun invoke(loadStates: LoadStateSnapshot) {
        return PagedContentFragment.handleLoadStates(owner, loadStates, prepending, appending)
    }
}
