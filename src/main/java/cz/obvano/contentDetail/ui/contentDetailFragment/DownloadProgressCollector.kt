/*
 * Updates the download icon and label from a map of progress values keyed by URL, reading only the
 * entry for the view model's current URL.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import app.core.ProgressDefaults
import app.core.ValueEmitter
import cz.obvano.contentDetail.R

internal class DownloadProgressCollector(private val fragment: AbstractDetailFragment) :
    ValueEmitter<Map<String, Float>> {

    override suspend fun emit(value: Map<String, Float>) {
        with(fragment) {
            // A null current URL is looked up as the empty key, and the raw entry, possibly null,
            // goes to the icon.
            binding.contentDownloadIcon.setupFromProgress(value[viewModel.currentUrl.orEmpty()])

            // Here a missing entry falls back to ProgressDefaults.initialProgress() instead of
            // null.
            val progress = value.getOrDefault(viewModel.currentUrl.orEmpty(), ProgressDefaults.initialProgress())
            if (progress == 1f) {
                // pokud stahování skončilo, vynuluj identifikátor série
                viewModel.setSeasonId(null)
            }

            when {
                progress == 1f -> binding.contentDownload.text = getString(R.string.content_detail_action_downloaded)
                progress > 0f -> binding.contentDownload.text = getString(R.string.content_detail_action_downloading)
            }
        }
    }

}
