/*
 * Suspending helper that emits the given value into the view model's seasonCountFlow.
 */
package app.core

import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailViewModel

private suspend fun AbstractDetailViewModel.SelectedSeasonIndexEmitter(value: Int) {
    seasonCountFlow.emit(value)
}
