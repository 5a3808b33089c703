/*
 * Each emitted UserRating is passed on to the detail fragment's rating state. A null emission is
 * skipped, and any other type throws on the cast.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import app.core.UserRating
import kotlinx.coroutines.flow.FlowCollector

internal class ContentStateCollector(
    private val fragment: AbstractDetailFragment,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val contentState = (value as UserRating?) ?: return
        fragment.setRatingState(contentState.getRating())
    }
}
