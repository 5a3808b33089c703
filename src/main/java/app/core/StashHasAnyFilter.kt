/*
 * Matches a stash when at least one of its ids passes stashFilter; an empty stash never matches.
 */
package app.core

class StashHasAnyFilter(
    private val stashFilter: StashFilter
) : (StashState) -> Boolean {
    override fun invoke(stash: StashState): Boolean {
        return stash.ids.any {
            stashFilter.includes(it)
        }
    }
}
