/*
 * After a media item is deleted, drops its download progress entry, then reloads the downloaded
 * media list.
 */
package app.core

import app.core.DownloadedViewModel as OfflineMediaViewModel

private fun OfflineMediaViewModel.deleteMediaContinuation(mediaId: String) {

    downloadProgressSource.remove(mediaId)

    loadDownloadedMedia()

}
