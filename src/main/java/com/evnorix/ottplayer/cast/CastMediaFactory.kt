/*
 * Turns the app's media description into Cast requests for a receiver device. buildLoadRequest
 * handles a DAI live source: it packs the stream keys and ad-label strings into custom data and
 * returns an autoplaying live load request. buildQueueItem handles regular sources and reads the
 * local player's current TrackSelectionArray for three things: the video URL whose language, codec
 * and surround format fit the selected audio, an audio track index, and the subtitle tracks that
 * should start active. Device capability comes from the current Cast session's model name, so HEVC
 * is preferred only while a listed model is connected. The object holds no mutable state, and each
 * call builds fresh Cast objects.
 */
package com.evnorix.ottplayer.cast

import android.content.Context
import androidx.media3.common.C
import androidx.media3.common.MimeTypes
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.cast.framework.CastContext
import com.evnorix.ottplayer.MediaProvider
import com.evnorix.ottplayer.model.MediaInfo
import app.core.Ac3SurroundIndexFunction
import app.core.DirectlyPlayableCodecIndexFunction
import app.core.MetadataRecord
import app.core.R
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import app.core.StreamFormat
import app.core.StreamSource
import app.core.StreamSource.DaiSource.DaiLiveSource
import app.core.StreamSource.GeneralSource
import app.core.StreamSource.SubtitlesSource
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import app.core.TrackSelectionUtils
import androidx.media3.exoplayer.trackselection.TrackSelectionArray
import app.core.localeLanguage
import app.core.items
import app.core.set
import app.core.toPlayerSource

object CastMediaFactory {
    /**
     * Receiver model names, matched exactly against the connected device's modelName, for which
     * HEVC sources may be preferred in buildQueueItem.
     */
    val supportedDeviceModels = arrayOf(
        "Chromecast Ultra"
    )

    /**
     * The receiver gets the stream identity only through the daiRequest entry of the custom data.
     */
    fun buildLoadRequest(context: Context, daiSource: DaiLiveSource, mediaInfo: MediaInfo): MediaLoadRequestData {
        val daiRequest = MetadataRecord().apply {
            this["assetKey"] = daiSource.assetKey
            this["contentSourceId"] = null
            this["videoId"] = null
            this["apiKey"] = daiSource.apiKey
            this["attemptPreroll"] = false
            // Wall-clock time when the request is built, in milliseconds since the epoch, not a
            // position in the stream.
            this["startTime"] = System.currentTimeMillis()
            // The enum name is lowercased, so StreamFormat.HLS is sent as "hls".
            this["format"] = daiSource.format.name.lowercase()
        }
        // Singular and plural ad label formats come from string resources, resolved through the
        // caller's context and so in its locale.
        val adsLabelFormat = MetadataRecord().apply {
            this["one"] = context.getString(R.string.cast_ads_label_format_one)
            this["many"] = context.getString(R.string.cast_ads_label_format_many)
        }
        val customData = MetadataRecord().apply {
            this["daiRequest"] = daiRequest
            this["adsLabelFormat"] = adsLabelFormat
        }
        // Title falls back from localTitle to originalTitle; unlike buildQueueItem, a missing
        // title or episode title is left out rather than stored as an empty string.
        val movieMetadata = MediaMetadata().apply {
            (mediaInfo.localTitle ?: mediaInfo.originalTitle)?.let { localTitle ->
                putString(MediaMetadata.KEY_TITLE, localTitle)
            }
            mediaInfo.episodeTitle?.let { episodeTitle ->
                putString(MediaMetadata.KEY_SUBTITLE, episodeTitle)
            }
        }
        // From here on mediaInfo names the Cast MediaInfo, shadowing the parameter.
        val mediaInfo = com.google.android.gms.cast.MediaInfo
            .Builder("https://www.example.com")
            .setCustomData(customData)
            .setMetadata(movieMetadata)
            .setContentType(
                when (daiSource.format) {
                    // The when covers every StreamFormat, so adding a format forces a content type
                    // to be chosen here.
                    StreamFormat.DASH -> "application/dash+xml"
                    StreamFormat.HLS -> "application/x-mpegurl"
                    StreamFormat.MP4 -> "video/mp4"
                }
            )
            .setStreamType(com.google.android.gms.cast.MediaInfo.STREAM_TYPE_LIVE)
            .build()
        return MediaLoadRequestData.Builder()
            .setMediaInfo(mediaInfo)
            .setAutoplay(true)
            .build()
    }

    /**
     * selections and trackSelector must describe the same local playback. Throws
     * NoSuchElementException when no source converts to a GeneralSource.
     */
    fun buildQueueItem(castContext: CastContext, mediaInfo: MediaInfo, sources: Collection<StreamSource>, drmData: MediaProvider.DrmData?, selections: TrackSelectionArray, trackSelector: DefaultTrackSelector): MediaQueueItem {
        // A CRa provider's slots as the player's sources.
        val sources = sources.map { it.toPlayerSource() }
        val movieMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE).apply {
            putString(MediaMetadata.KEY_TITLE, mediaInfo.localTitle ?: mediaInfo.originalTitle ?: "")
            putString(MediaMetadata.KEY_SUBTITLE, mediaInfo.episodeTitle ?: "")
            // Duration is -1 for live streams and when totalDuration is null; isLiveStream is
            // compared to true, so a null flag counts as not live.
            putTimeMillis(
                MediaMetadata.KEY_SECTION_DURATION, if (mediaInfo.isLiveStream == true) {
                    -1
                } else mediaInfo.totalDuration ?: -1
            )
        }
        // False when there is no current session or device, or when the model is not listed.
        val supportedCodec = castContext.sessionManager.currentCastSession?.castDevice?.let { castDevice ->
            supportedDeviceModels.any { model -> model == castDevice.modelName }
        } ?: false
        // HEVC is preferred only on a listed device and only if at least one GeneralSource is
        // HEVC; otherwise non-HEVC sources are favored.
        val preferHevc = supportedCodec && sources.any { source -> source is GeneralSource && source.isCodecHEVC }
        // Needs no device check, and it only matters below when the selected audio has 6 channels.
        val preferAc3 = sources.any { source -> source is GeneralSource && source.is51Ac3SurroundSound }
        // Returns the first GeneralSource that fits the first audio selection with any fit. For
        // example, with no HEVC preference and German stereo audio selected, the first non-HEVC
        // source whose language is German or unset wins. If nothing fits, the first GeneralSource
        // is used.
        val videoUrl = run {
            // We must ensure to select the video matching the preferred audio language selected by the user
            for (index in 0 until selections.length) {
                val timedItems = selections.items[index] as? ExoTrackSelection ?: continue
                val selectedFormat = timedItems.selectedFormat
                if (!MimeTypes.isAudio(selectedFormat.sampleMimeType)) continue
                val selectedLanguage = localeLanguage(selectedFormat.language)
                for (source in sources) {
                    if (source !is GeneralSource) continue
                    val sourceLanguage = localeLanguage(source.language)
                    // A source with no language fits every audio language.
                    val isPreferredLanguage = sourceLanguage == selectedLanguage || sourceLanguage == null
                    val isPreferredCodec = when {
                        preferHevc -> source.isCodecHEVC
                        else -> !source.isCodecHEVC
                    }
                    val isPreferredSurround = when {
                        // For audio with any other channel count, surround does not constrain the
                        // choice.
                        selectedFormat.channelCount == 6 -> when {
                            // Also keep the preference for 5.1 AC-3 surround sound
                            preferAc3 -> source.is51Ac3SurroundSound
                            else -> !source.is51Ac3SurroundSound
                        }
                        else -> true
                    }
                    if (isPreferredLanguage && isPreferredCodec && isPreferredSurround) {
                        return@run source.url
                    }
                }
            }
            (sources.first { it is GeneralSource } as GeneralSource).url
        }
        // The result of that first audio selection is returned even when it is null, so later
        // audio selections are never tried.
        val audioTrackId: Int? = run {
            // Only the first selected audio track decides the audio track id
            for (index in 0 until selections.length) {
                val timedItems = selections.items[index] as? ExoTrackSelection ?: continue
                val selectedFormat = timedItems.selectedFormat
                if (!MimeTypes.isAudio(selectedFormat.sampleMimeType)) continue
                // Six-channel audio that is not already AC-3 first looks for a surround track; if
                // that yields nothing, the codec search below runs for the same selection.
                if (selectedFormat.channelCount == 6 && selectedFormat.codecs != "ac-3") {
                    val surroundSoundIndexFunction = Ac3SurroundIndexFunction(selectedFormat)
                    var surroundSelection: Int? = null
                    // Visits every audio track format of trackSelector, and the elvis keeps the
                    // first non-null index the function returns.
                    TrackSelectionUtils.forEachTrackFormat(trackSelector, C.TRACK_TYPE_AUDIO) { rendererIndex, trackGroups, groupIndex, trackIndex, trackFormat ->
                        surroundSelection = surroundSelection ?: surroundSoundIndexFunction(rendererIndex, trackGroups, groupIndex, trackIndex, trackFormat)
                        true
                    }
                    if (surroundSelection != null) {
                        return@run surroundSelection
                    }
                }
                val directlyPlayableCodecIndexFunction = DirectlyPlayableCodecIndexFunction(selectedFormat)
                var codecSelection: Int? = null
                TrackSelectionUtils.forEachTrackFormat(trackSelector, C.TRACK_TYPE_AUDIO) { rendererIndex, trackGroups, groupIndex, trackIndex, trackFormat ->
                    codecSelection = codecSelection ?: directlyPlayableCodecIndexFunction(rendererIndex, trackGroups, groupIndex, trackIndex, trackFormat)
                    true
                }
                return@run codecSelection
            }
            null
        }
        // DRM fields and audioTrackId are added only when present, so the receiver sees absent
        // keys rather than nulls.
        val customData = MetadataRecord().apply {
            drmData?.let {
                this["licenseServerUrl"] = it.licenseUrl
                this["token"] = it.token
            }
            audioTrackId?.let { audioTrackId ->
                this["audioTrackId"] = audioTrackId
            }
        }
        // Subtitle track IDs start at 1000 and rise by one for each SubtitlesSource in source
        // order, so two subtitles get 1000 and 1001; other sources produce no track.
        var mediaTrackIdCounter = 1000L
        val mediaTracks = sources.mapNotNull { source ->
            when (source) {
                is SubtitlesSource -> {
                    MediaTrack.Builder(mediaTrackIdCounter, MediaTrack.TYPE_TEXT)
                        .setSubtype(MediaTrack.SUBTYPE_SUBTITLES)
                        .setLanguage(source.language)
                        .setContentId(source.url)
                        .setName(source.language)
                        .build().also {
                            mediaTrackIdCounter += 1
                        }
                }
                else -> null
            }
        }
        val activeTrackIdList = ArrayList<Long>()
        // Each selected text track activates the first subtitle track with the same normalized
        // language. Two text selections in one language add the same ID twice, and a language with
        // no subtitle source adds nothing.
        for (index in 0 until selections.length) {
            val selection = selections.items[index] as? ExoTrackSelection ?: continue
            val selectedFormat = selection.selectedFormat
            if (MimeTypes.isText(selectedFormat.sampleMimeType)) {
                val selectedLanguageCode = localeLanguage(selectedFormat.language)
                mediaTracks.find { localeLanguage(it.language) == selectedLanguageCode }?.let { track ->
                    activeTrackIdList.add(track.id)
                }
            }
        }
        val activeTrackIds = activeTrackIdList.toLongArray()
        // Content type is left unknown and the stream is marked buffered; the receiver loads the
        // URL chosen above.
        val mediaInfo = com.google.android.gms.cast.MediaInfo
            .Builder(videoUrl)
            .setContentType(MimeTypes.VIDEO_UNKNOWN)
            .setMediaTracks(mediaTracks)
            .setCustomData(customData)
            .setStreamType(com.google.android.gms.cast.MediaInfo.STREAM_TYPE_BUFFERED).setMetadata(movieMetadata)
            .build()
        return MediaQueueItem.Builder(mediaInfo)
            .setActiveTrackIds(activeTrackIds)
            .build()
    }
}
