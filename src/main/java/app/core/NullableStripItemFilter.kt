/*
 * Gives the fallback item only when no current item is present, and null otherwise.
 */
package app.core

import cz.obvano.domain.model.StripItem

class NullableStripItemFilter(private val fallbackItem: StripItem?) {
    private var currentItem: StripItem? = null

    /**
     * Builds a fresh filter per call, so this instance's own currentItem stays unchanged.
     */
    suspend operator fun invoke(currentItem: StripItem?, source: StripItem?) = NullableStripItemFilter(
        fallbackItem
    ).apply { this.currentItem = currentItem }.invoke()

    operator fun invoke() = if (currentItem != null) null else fallbackItem
}
