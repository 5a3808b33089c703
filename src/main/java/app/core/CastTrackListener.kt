/*
 * Keeps a cast receiver in step with local track changes reported through player analytics events.
 * Each tracks change, unless a one-shot skip flag is set, rebuilds cast media from the
 * controller's current streams. DAI live sources are re-sent as a fresh load request. For other
 * sources a queue item is built and compared with the receiver's current item. The same content
 * only gets its active track ids and audio track updated, while different content is queue-loaded
 * at the receiver's current position.
 */
package app.core

import android.content.Context
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.analytics.AnalyticsListener
import com.evnorix.ottplayer.cast.CastMediaFactory

class CastTrackListener(
    private val playerController: OttPlayerView,
    private val context: Context,
) : AnalyticsListener {
    override fun onTracksChanged(eventTime: AnalyticsListener.EventTime, tracks: Tracks) {
        // The flag skips exactly one event and is cleared here, so the following change is handled
        // normally.
        if (playerController.ignoreActiveTrackChanged) {
            playerController.ignoreActiveTrackChanged = false
            return
        }

        if (tracks.groups.isEmpty() || !playerController.isCasting) return

        val streams = playerController.currentStreams ?: return
        // The first stream is taken as the video source, so the list must be non-empty or first()
        // throws.
        val video = streams.first()
        if (video is StreamSource.DaiSource.DaiLiveSource) {
            val mediaInfo = playerController.mediaProvider?.getMediaInfo() ?: return
            val request = CastMediaFactory.buildLoadRequest(context, video, mediaInfo)
            playerController.castWith(CastLoadMediaAction(request))
            return
        }

        // Any missing player state, cast context or media info ends the sync without changing the
        // receiver.
        val legacyState = playerController.exoPlayer?.legacyState ?: return
        val castContext = playerController.castContext ?: return
        val mediaInfo = playerController.mediaProvider?.getMediaInfo() ?: return

        val newQueueItem =
            CastMediaFactory.buildQueueItem(
                castContext,
                mediaInfo,
                streams,
                playerController.drmData,
                legacyState,
                playerController.trackSelector,
            )

        val remoteMediaClient = castContext.remoteMediaClient ?: return
        val currentItem = remoteMediaClient.currentItem
        val currentMedia = currentItem?.media
        val newMedia = newQueueItem.media

        // Equal content ids mean the receiver already plays this media, so tracks are adjusted in
        // place instead of reloading.
        if (currentItem != null && currentMedia != null && newMedia?.contentId == currentMedia.contentId) {
            if (!newQueueItem.activeTrackIds.contentEquals(currentItem.activeTrackIds)) {
                remoteMediaClient.setActiveMediaTracks(
                    newQueueItem.activeTrackIds ?: longArrayOf()
                )
            }

            // optInt falls back to 0 when the key is absent, but a null customData yields null,
            // which never equals a number.
            val castLang = newMedia?.customData?.optInt("audioTrackId", 0)

            val currentLang =
                newMedia?.customData?.optInt("audioTrackId", 0)

            val rCastLang = currentMedia.customData?.optInt("audioTrackId", 0)

            if (castLang != rCastLang) {
                val castSession = castContext.sessionManager.currentCastSession
                if (castSession != null) {
                    // The receiver switches the audio track on a custom namespace message
                    val castRequest = buildCastReceiverChangeAudioTrackMessage(currentLang)
                    val castRequestString = castRequest.toString()
                    // Stores the newly sent id in the receiver item's custom data after building
                    // the message.
                    currentMedia.customData?.put("audioTrackId", currentLang)
                    castSession.sendMessage("urn:x-cast:com.evnorix.ottplayer", castRequestString)
                }
            }
        } else {
            val pos = remoteMediaClient.approximateStreamPosition
            // Loading a one-item queue at index 0 with the receiver's approximate position
            // continues playback rather than restarting it.
            remoteMediaClient.queueLoad(arrayOf(newQueueItem), 0, 0, pos, MetadataRecord())
        }
    }

    /**
     * Builds the receiver payload with the audio track id under "trackId" and an "audioTrack"
     * namespace entry.
     */
    fun buildCastReceiverChangeAudioTrackMessage(newLanguage: Int?): MetadataRecord {
        val mt = MetadataRecord()
        mt.put(newLanguage, "trackId")
        mt.put("audioTrack", "namespace")

        return mt
    }
}
