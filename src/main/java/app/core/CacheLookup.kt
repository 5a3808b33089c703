/*
 * Returns the cached search state for this visibility, otherwise creates one.
 */
package app.core

fun Visibility.lookup(): SearchState =
    SearchCache.states[this] ?: SearchStateFactory.create(this)
