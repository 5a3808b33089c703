/*
 * Partially updates the detail screen's view visibility: it reads the first value from the view
 * model's videoLoadingFlow, overrides only the flags given as non-null, and emits the result back
 * into that flow.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import app.core.getFirstValue

class ViewVisibilityUpdater(private val viewModel: AbstractDetailViewModel, private val contentVisible: Boolean?, val titleVisible: Boolean?, val descriptionVisible: Boolean?, val buttonsVisible: Boolean?, val episodesVisible: Boolean?, val bonusesVisible: Boolean?) {

    suspend fun invoke() {
        // With no current value, a default UiViewsVisibility is the base.
        var new = viewModel.videoLoadingFlow.getFirstValue() ?: AbstractDetailFragment.UiViewsVisibility()
        // Null means keep the current flag; e.g. passing only titleVisible=false changes just that
        // flag.
        if (contentVisible != null) {
            new = new.copy(contentVisible = contentVisible)
        }
        if (titleVisible != null) {
            new = new.copy(titleVisible = titleVisible)
        }
        if (descriptionVisible != null) {
            new = new.copy(descriptionVisible = descriptionVisible)
        }
        if (buttonsVisible != null) {
            new = new.copy(buttonsVisible = buttonsVisible)
        }
        if (episodesVisible != null) {
            new = new.copy(episodesVisible = episodesVisible)
        }
        if (bonusesVisible != null) {
            new = new.copy(bonusesVisible = bonusesVisible)
        }
        viewModel.videoLoadingFlow.emit(new)
    }
}
