/*
 * Deletes all stored media through the view model's progress source, then reloads the downloaded
 * media so the reload follows the deletion.
 */
package app.core

import app.core.DownloadedViewModel as OfflineMediaViewModel

class DeleteAllMediaTask(private val viewModel: OfflineMediaViewModel) {
    suspend fun run() {
        val progressSource = viewModel.downloadProgressSource
        progressSource.removeAllStoredMedia()
        viewModel.loadDownloadedMedia()
    }
}
