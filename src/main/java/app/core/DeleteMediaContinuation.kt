package app.core

private fun OfflineMediaViewModel.deleteMediaContinuation(mediaId: String) {

    // Drops tracked progress for this id, then reloads the downloaded list.
    downloadProgressSource.remove(mediaId)

    loadDownloadedMedia()

}
