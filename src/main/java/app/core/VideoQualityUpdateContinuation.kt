/*
 * Sends the user's video quality settings, where each pending quality, bitrate or resolution
 * overrides the stored preference, then clears the pending values and reports success on
 * updateChannel.
 */
package app.core

private suspend fun VideoQualityViewModel.VideoQualityUpdateContinuation(
    pendingQuality: Int?,
    pendingBitrate: Int?,
    pendingResolution: Int?
) {
    // Without a user id it returns here, and the pending values stay set.
    val userId = userProfileFetcher.fetch()?.userId ?: return

    val params = VideoQualityParams(
        userId = userId,
        autoQuality = qualityPrefs.isAutoQuality,
        hdEnabled = qualityPrefs.isHdEnabled,
        dataSaver = qualityPrefs.isDataSaver,
        defaultVideoQuality = pendingQuality ?: qualityPrefs.defaultQuality,
        defaultBitrate = pendingBitrate ?: qualityPrefs.defaultBitrate,
        defaultResolution = pendingResolution ?: qualityPrefs.defaultResolution
    )

    val result = updater(params, sendRequest = true)

    // Cleared whatever the outcome, so the next call falls back to the stored preferences.
    this.pendingQuality = null
    this.pendingBitrate = null
    this.pendingResolution = null

    // Sends true only for an ApiResultSuccess result.
    updateChannel.send(result.result is ApiResult.ApiResultSuccess)

}
