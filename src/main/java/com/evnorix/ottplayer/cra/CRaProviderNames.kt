/*
 * Gives the model, player and heartbeat classes the names the CRa provider code reads, each
 * through a property or function that reaches a member under another name. Most pass the value
 * through unchanged, while a few reshape it: arrays become lists, and a null field stays null.
 * Every var here writes straight through, so assigning isReleased, httpHandler, provider or
 * cancelled changes the underlying field of that object. The internal members are visible only
 * within this module.
 */
package com.evnorix.ottplayer.cra

import app.core.HeartBeatPingThreads
import app.core.HttpHandler
import app.core.StreamSource
import app.core.TokenRefreshManager
import com.evnorix.ottplayer.AbstractNextPlayController
import com.evnorix.ottplayer.MediaProvider
import com.evnorix.ottplayer.OttPlayerFragment
import com.evnorix.ottplayer.cra.beat.BeatWatcher
import com.evnorix.ottplayer.cra.beat.HeartBeatController
import com.evnorix.ottplayer.cra.live.CRaLiveMediaProvider
import com.evnorix.ottplayer.cra.model.DrmData
import com.evnorix.ottplayer.cra.model.DrmInfo
import com.evnorix.ottplayer.cra.model.EnumeratedString
import com.evnorix.ottplayer.cra.model.NextToPlayProductsResult
import com.evnorix.ottplayer.cra.model.NielsenConfig
import com.evnorix.ottplayer.cra.model.PreferredLanguage
import com.evnorix.ottplayer.cra.model.ProductData
import com.evnorix.ottplayer.cra.model.ProductPlayerData
import com.evnorix.ottplayer.cra.model.StreamInfo
import com.evnorix.ottplayer.cra.model.SubtitleInfo
import com.evnorix.ottplayer.cra.model.VideoTimeFlagData
import com.evnorix.ottplayer.providers.MediaProviderWrapper
import java.time.Duration

// The play data under the names the CRa provider reads (the wire names differ, see notes/api.md).
val ProductPlayerData.streams: List<StreamInfo> get() = streamInfoArray.toList()
val ProductPlayerData.prerollUrls: Array<String>? get() = preRollUrls
/**
 * Builds a new map in which a position whose URL array is null maps to an empty array, so {"300":
 * null} reads as {"300": []}. A null map stays null.
 */
val ProductPlayerData.midrollUrls: Map<String, Array<String>>? get() = midRollPosToUrls?.mapValues { it.value ?: emptyArray() }
val ProductPlayerData.postrollUrls: Array<String>? get() = postRollUrls
val ProductPlayerData.timeFlags: Array<VideoTimeFlagData>? get() = videoTimeFlags
/** The time-shift window of a live stream. */
val ProductPlayerData.duration: Duration? get() = timeshiftSeconds?.let { Duration.ofSeconds(it) }
val ProductPlayerData.preferredLanguage: PreferredLanguage? get() = preferredLanguages
val ProductPlayerData.limitTo720p: Boolean get() = isHdRestricted
/** Where the stream starts, in seconds (the offsetSeconds parameter of its URL). */
val ProductPlayerData.offsetSeconds: Long? get() = position?.seconds
/**
 * A new list of the subInfos entries on each read; null when subInfos is null.
 */
val ProductPlayerData.subtitles: List<SubtitleInfo>? get() = subInfos?.toList()

val StreamInfo.protocol get() = type
val StreamInfo.drm: DrmInfo? get() = drmInfo
val StreamInfo.quality: EnumeratedString? get() = lang
/** The UHD (HEVC) stream. */
val StreamInfo.isDefault: Boolean get() = uhd

val DrmInfo.protectionType get() = drmType
/**
 * Null when modularDrmInfos is null, otherwise a list of its entries in the same order.
 */
val DrmInfo.drmData: List<DrmData>? get() = modularDrmInfos?.toList()
val DrmData.licenseUrl: String get() = licenseServerUrl
val DrmData.licenseToken: String get() = token

val PreferredLanguage.audioLanguage: EnumeratedString? get() = audio
val PreferredLanguage.subtitleLanguage: EnumeratedString? get() = subtitles
val EnumeratedString.value: String get() = key
val SubtitleInfo.language: EnumeratedString get() = lang
val VideoTimeFlagData.label: String? get() = text

val ProductData.startOffset: Duration? get() = videoStartPos
/**
 * The position in the next-to-play list comes from the result's offset field.
 */
val NextToPlayProductsResult.currentIndex: Int? get() = offset
val NextToPlayProductsResult.products get() = result
val NielsenConfig.adKeywords: Map<String, String> get() = nolC1
val NielsenConfig.defaultAdKeyword: String get() = nolC1Default

/** The live slots: the stream URLs carry the time-shift offset. */
fun CRaLiveMediaProvider.getLiveSlots(): List<StreamSource> = buildSlots()

fun OttPlayerFragment.getPlayerView() = playerView
fun OttPlayerFragment.getPlayerListeners() = onPlaybackListeners
fun OttPlayerFragment.getMediaProvider(): MediaProvider? = mediaProvider
fun MediaProviderWrapper.getWrappedProvider(): MediaProvider = internalMediaProvider

/**
 * Reading gives cancelled and assigning sets it, so marking a controller released is the same as
 * setting its cancelled flag.
 */
var AbstractNextPlayController.isReleased: Boolean
    get() = cancelled
    set(value) { cancelled = value }
val AbstractNextPlayController.timer get() = countdownAnimator

/**
 * Both the getter and the setter use the controller's session field, so the handler set here is
 * that field's value.
 */
internal var HeartBeatController.httpHandler: HttpHandler?
    get() = session
    set(value) { session = value }
internal var HeartBeatController.provider: CRaMediaProvider?
    get() = mediaProvider
    set(value) { mediaProvider = value }
internal val HeartBeatController.beatState get() = emitter
/**
 * The emitter becomes the watcher's listener through setListener.
 */
internal fun BeatWatcher.setBeatState(state: HeartBeatController.Emitter) = setListener(state)
internal fun BeatWatcher.detach() = stop()

/**
 * Passes its arguments to startRefresh in the same order.
 */
internal fun HeartBeatPingThreads.start(service: app.core.TokenService, endpoint: String, token: com.evnorix.ottplayer.cra.model.Token) =
    startRefresh(service, endpoint, token)
internal val HeartBeatPingThreads.thread get() = refresher
/**
 * Both the getter and the setter use stopRequested, so setting cancelled changes that same flag.
 */
internal var TokenRefreshManager.TokenRefresherThread.cancelled: Boolean
    get() = stopRequested
    set(value) { stopRequested = value }
