/*
 * Turns a streaming product into a player load result. It enqueues four HTTP requests (player
 * data, product data, next-to-play and app config), waits for all of them, then builds media
 * sources, DRM settings, a VMAP ad document, a cover bitmap, time flags and playback settings from
 * the response. initialize has to run first, through createLoadResult or prepareLoadResult,
 * because every request uses the handler it creates. getSlots, getMediaInfo and isSeekable read
 * the Metadata that a storing load keeps. attach and detach bind the heart-beat controller, the
 * next-play controller and the token ping thread to a player fragment, and the provider is
 * Parcelable, with fields written and read in one fixed order.
 */
package com.evnorix.ottplayer.cra

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.os.Parcelable

import com.evnorix.ottplayer.AbstractNextPlayController
import com.evnorix.ottplayer.MediaProvider
import com.evnorix.ottplayer.NextPlayController
import com.evnorix.ottplayer.OttPlayerFragment
import com.evnorix.ottplayer.cra.beat.HeartBeatController
import com.evnorix.ottplayer.cra.live.CRaLiveMediaProvider
import com.evnorix.ottplayer.cra.model.DrmProtectionType
import com.evnorix.ottplayer.cra.model.Metadata
import com.evnorix.ottplayer.cra.model.ProductCategory
import com.evnorix.ottplayer.cra.model.StreamingProtocol
import com.evnorix.ottplayer.cra.model.Token
import com.evnorix.ottplayer.cra.next.CRaNextPlayController
import com.evnorix.ottplayer.model.MediaInfo
import com.evnorix.ottplayer.model.VideoResolution
import com.evnorix.ottplayer.providers.MediaProviderWrapper

import java.io.IOException
import java.io.StringWriter
import java.util.UUID

import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult

import app.core.ProviderRelays as ActionType
import app.core.AppConfigRequest
import com.evnorix.ottplayer.cra.BeatStopListener
import app.core.BitmapCache
import app.core.BitmapCache2
import app.core.CRaMediaSessionHelper
import app.core.HeartBeatPingThreads
import app.core.HttpHandler
import app.core.ListenerUtils
import app.core.Logger
import app.core.SlotSource as MediaSource
import app.core.MetadataLoader
import app.core.MidrollAd
import app.core.NetworkClient
import app.core.NextToPlayRequest
import app.core.ParcelReader
import app.core.ParcelWriter
import app.core.PlayerDataRequest
import app.core.PostrollAd
import app.core.PrerollAd
import app.core.ProductDataRequest
import app.core.Requests
import app.core.SessionPlayerDataRequest
import app.core.StreamSorter
import app.core.TimeFlag
import com.evnorix.ottplayer.cra.TokenChangeListener
import app.core.TokenService
import app.core.VmapBuilder

/**
 * Equality and hashCode cover the nine settings endpoint, productId, alternateId, storeId, locale,
 * sessionKey and the three roll switches. Token, metadata, cover and controller state are left
 * out, so two providers that differ only in those compare equal.
 */
open class CRaMediaProvider : CRaLiveMediaProvider {
    /**
     * Set by initialize. Reading it earlier throws UninitializedPropertyAccessException, so
     * buildPlaybackInfo needs initialize first, and so does createLoadResult whenever the cover is
     * still missing.
     */
    lateinit var httpHandler: HttpHandler
    /**
     * Non-null only between attach and detach. detach uses it to decide whether there is anything
     * to tear down, and the stop listener does nothing while it is null.
     */
    var playerFragment: OttPlayerFragment? = null
    /**
     * Backing value for active; it starts false in both constructors.
     */
    final override var retained = false

    /** Whether the provider starts playing once loaded (the next-play controller's name for retained). */
    var active: Boolean
        get() = retained
        set(value) { retained = value }

    // The Prima provider's names for the same settings: the content id, the user id it sends as
    // X-OTT-User, the device (store) id, the sub-profile (locale), the session key it passes as the
    // package name, and the pre-/mid-/post-roll switches as VAST, VMAP and late ads.
    val contentId: String get() = productId
    val vastUrl: String? get() = alternateId
    val adsEndpoint: String? get() = storeId
    val guidePath: String? get() = locale
    val enableVastAds: Boolean get() = prerollEnabled
    val enableVmapAds: Boolean get() = midrollEnabled
    val enableLateAds: Boolean get() = postrollEnabled

    /** A copy for another content id (a subclass keeps its own kind). */
    open fun withContentId(contentId: String): CRaMediaProvider = withProductId(contentId)
    val streamSorter = StreamSorter()
    val mediaSessionHelper = CRaMediaSessionHelper(this)
    /**
     * Owns the token refresh thread. initialize adds tokenListener to its listeners, so a
     * refreshed token replaces token here.
     */
    internal val pingThreads = HeartBeatPingThreads()

    /**
     * Requests read token?.accessToken when they are built. After a change, only requests created
     * later use the new token; ones already enqueued keep the old value.
     */
    val tokenListener = object : TokenChangeListener {
        override fun onTokenChanged(oldToken: Token, newToken: Token) {
            token = newToken
        }
    }

    /**
     * Added to the heart-beat listeners in attach and removed in detach. When the beat stops it
     * halts playback, drops the media items and shows the localized stop message on the player's
     * controller.
     */
    val stopListener = object : BeatStopListener {
        override fun onBeatStop() {
            // A fragment with no context, or no fragment at all, ends the handler without doing
            // anything.
            val context = playerFragment?.context ?: return
            val fragment = playerFragment ?: return
            val message = context.getString(R.string.cra_error_beat_stop_playing)
            val playerView = fragment.getPlayerView()
            Logger.debug("Player", "stop(message: $message)")
            playerView.player?.stop()
            playerView.player?.clearMediaItems()
            playerView.mediaController?.showError(message)
        }
    }

    /**
     * Apart from token, these settings never change after construction. They alone define equals
     * and hashCode and make up most of what the parcel carries.
     */
    val endpoint: String
    val productId: String
    val alternateId: String?
    var token: Token?
    val storeId: String?
    val locale: String?
    val sessionKey: String?
    val prerollEnabled: Boolean
    val midrollEnabled: Boolean
    val postrollEnabled: Boolean

    /**
     * The settings constructor creates fresh controllers and the Parcel constructor restores them,
     * so their state survives parceling.
     */
    internal val heartBeat: HeartBeatController
    val nextPlay: AbstractNextPlayController

    /**
     * A load stores this only when createLoadResult(context) fetches it, or when a caller passes
     * storeMetadata true. prepareLoadResult leaves it untouched, so a later
     * createLoadResult(context) still fetches.
     */
    var metadata: Metadata? = null
    /**
     * A random value for each provider built from settings, carried through the parcel. It names
     * the cover's cache entry, so a restored copy finds the same bitmap.
     */
    val coverId: String
    final override var coverBitmap: Bitmap? = null

    constructor(
        endpoint: String, productId: String, alternateId: String?, token: Token?, storeId: String?,
        locale: String?, sessionKey: String?, prerollEnabled: Boolean, midrollEnabled: Boolean, postrollEnabled: Boolean
    ) {
        this.endpoint = endpoint
        this.productId = productId
        this.alternateId = alternateId
        this.token = token
        this.storeId = storeId
        this.locale = locale
        this.sessionKey = sessionKey
        this.prerollEnabled = prerollEnabled
        this.midrollEnabled = midrollEnabled
        this.postrollEnabled = postrollEnabled
        heartBeat = HeartBeatController()
        nextPlay = CRaNextPlayController()
        coverId = UUID.randomUUID().toString()

        // Only this constructor adds the ProviderRelays listeners to the controllers; the Parcel
        // constructor calls ActionType.register instead.
        ListenerUtils.addListener(heartBeat.listeners, ActionType.heartBeatListener)
        ListenerUtils.addListener(nextPlay.listeners, ActionType.nextPlayListener)
        ListenerUtils.addListener(pingThreads.listeners, ActionType.tokenListener)
    }

    /**
     * Copies every setting except sessionKey, which becomes null, so the copy requests player data
     * with PlayerDataRequest instead of a session token. Metadata and cover are not carried over,
     * and a null productId throws through the !!.
     */
    open fun withProductId(productId: String?) = CRaMediaProvider(
        endpoint, productId!!, this.alternateId, token, storeId,
        locale, null, prerollEnabled, midrollEnabled, postrollEnabled
    )

    /**
     * Reads fields in exactly the order writeToParcel writes them, after the superclass's own
     * data. Changing one side without the other misaligns every later read.
     */
    constructor(source: Parcel) : super(source) {
        // The first value is the data version written by writeToParcel; it decides whether locale
        // is present.
        val dataVersion = source.readInt()
        endpoint = source.readString()!!
        productId = source.readString()!!
        alternateId = source.readString()
        // On API 33 and later the typed readParcelable overload is used, and earlier releases use
        // the class-loader-only one; the same split repeats for both controllers and the metadata.
        // A missing controller throws through !!.
        token = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) source.readParcelable(Token::class.java.classLoader, Token::class.java) else source.readParcelable(Token::class.java.classLoader)
        storeId = source.readString()
        sessionKey = source.readString()
        prerollEnabled = ParcelReader.readBooleanValue(source)
        midrollEnabled = ParcelReader.readBooleanValue(source)
        postrollEnabled = ParcelReader.readBooleanValue(source)
        heartBeat = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) source.readParcelable(HeartBeatController::class.java.classLoader, HeartBeatController::class.java)!! else source.readParcelable(HeartBeatController::class.java.classLoader)!!
        nextPlay = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) source.readParcelable(AbstractNextPlayController::class.java.classLoader, AbstractNextPlayController::class.java)!! else source.readParcelable(AbstractNextPlayController::class.java.classLoader)!!
        metadata = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) source.readParcelable(Metadata::class.java.classLoader, Metadata::class.java) else source.readParcelable(Metadata::class.java.classLoader)
        coverId = source.readString()!!
        // locale is the last value written, so it is read last, and only when the version is above
        // 1; a version of 1 leaves it null.
        locale = if (dataVersion > 1) source.readString() else null
        // Takes the cover back from BitmapCache2 under the key writeToParcel used. If nothing was
        // cached there, the cover stays null and createLoadResult will try to download it.
        coverBitmap = BitmapCache2.getBitmap("cover_$coverId")
        ActionType.register(this)
    }

    /**
     * Reuses stored metadata without any network call, passing false because it is already kept.
     * Otherwise it fetches, and passing true stores the result for later calls.
     */
    override fun createLoadResult(context: Context): MediaProvider.MediaLoadResult {
        initialize(context)
        val metadata = this.metadata
        return if (metadata != null) createLoadResult(metadata, false) else buildPlaybackInfo(true)
    }

    /**
     * Always fetches fresh data and never keeps the metadata, so it does not change what
     * createLoadResult(context) sees later.
     */
    final override fun prepareLoadResult(context: Context): MediaProvider.MediaLoadResult {
        initialize(context)
        return buildPlaybackInfo(false)
    }

    /**
     * Sets up the shared HttpHandler before any load. The heart-beat controller and the media
     * session helper get the same handler, so all three go through one NetworkClient.
     */
    fun initialize(context: Context) {
        val iface = NetworkClient(context)
        ListenerUtils.addListener(pingThreads.listeners, tokenListener)
        val token = this.token
        // Token refresh starts only when a token exists. Without a token, every request is sent
        // with a null access token.
        if (token != null) {
            pingThreads.start(TokenService(iface), endpoint, token)
        }
        val httpHandler = HttpHandler(iface)
        this.httpHandler = httpHandler
        heartBeat.httpHandler = httpHandler
        mediaSessionHelper.httpHandler = httpHandler
    }

    /**
     * Blocks the calling thread on the latch and on the synchronous session-token and next-player
     * calls, so call it off the main thread. withStarted is passed on as createLoadResult's
     * storeMetadata flag.
     */
    fun buildPlaybackInfo(withStarted: Boolean): MediaProvider.MediaLoadResult {
        val httpHandler = this.httpHandler
        // A new loader for each call. Its result fields are cleared and its latch re-armed before
        // anything is enqueued.
        val loader = MetadataLoader(httpHandler)
        loader.playerData = null
        loader.productData = null
        loader.nextToPlay = null
        loader.error = null
        // Four requests are awaited below
        val latch = loader.latch
        // The pending count is set under the latch lock and matches the four callbacks enqueued
        // below: player data, product data, next-to-play and app config.
        synchronized(latch.lock) {
            latch.pending = 4
            latch.signalIfDone()
        }
        // With a session key, a session token is fetched synchronously first and player data is
        // requested with it. Without one, player data is requested with alternateId, the access
        // token and storeId.
        val sessionKey = this.sessionKey
        val result: MetadataLoader.Result = run {
            if (sessionKey != null) {
                try {
                    val sessionToken = httpHandler.getSessionToken(endpoint, sessionKey, locale)
                    Requests.enqueue(
                        loader.playerDataCallback,
                        SessionPlayerDataRequest(httpHandler, endpoint, sessionToken, locale, productId)
                    )
                } catch (e: IOException) {
                    // A failed session-token fetch returns before anything is enqueued, so the
                    // latch is never awaited in that case.
                    return@run MetadataLoader.Result.Failure(e)
                }
            } else {
                Requests.enqueue(
                    loader.playerDataCallback,
                    PlayerDataRequest(httpHandler, endpoint, alternateId, token?.accessToken, storeId, locale, productId)
                )
            }
            // Product data, next-to-play and app config are requested the same way in both
            // branches.
            Requests.enqueue(
                loader.productDataCallback,
                ProductDataRequest(httpHandler, endpoint, alternateId, token?.accessToken, storeId, locale, productId)
            )
            Requests.enqueue(
                loader.nextToPlayCallback,
                NextToPlayRequest(httpHandler, endpoint, alternateId, token?.accessToken, storeId, locale, productId)
            )
            Requests.enqueue(loader.appConfigCallback, AppConfigRequest(httpHandler, endpoint))
            loader.latch.await()

            val error = loader.error
            if (error != null) {
                return@run MetadataLoader.Result.Failure(error)
            }
            // Missing product or player data with no recorded error is reported as an
            // InterruptedException failure.
            val productData = loader.productData ?: return@run MetadataLoader.Result.Failure(InterruptedException())
            val playerData = loader.playerData ?: return@run MetadataLoader.Result.Failure(InterruptedException())
            val nextToPlay = loader.nextToPlay
            val nextProduct = if (nextToPlay != null) {
                // currentIndex defaults to 0, and an index past the end gives no next product. For
                // example, index 3 with 3 products yields null.
                val index = nextToPlay.currentIndex ?: 0
                if (index < nextToPlay.products.size) nextToPlay.products[index] else null
            } else {
                null
            }
            // This is a blocking call on the loading thread, and any failure (or no next product)
            // just leaves nextPlayerData null instead of failing the load.
            val nextPlayerData = nextProduct?.let { next ->
                runCatching {
                    httpHandler.getPlayerData(endpoint, alternateId, token?.accessToken, storeId, locale, next.id)
                }.getOrNull()
            }
            // playerData and productData are both present here; nextProduct and nextPlayerData may
            // be null.
            MetadataLoader.Result.Success(Metadata(playerData, productData, nextProduct, nextPlayerData, loader.appConfig))
        }
        // A failure becomes an Error load result instead of an exception.
        return when (result) {
            is MetadataLoader.Result.Success -> createLoadResult(result.metadata, withStarted)
            is MetadataLoader.Result.Failure -> MediaProvider.MediaLoadResult.Error(result.error)
        }
    }

    /**
     * Builds the cover, media slots, DRM, VMAP ads, time flags, playback config and remaining
     * time. The slots and isSeekable come from the stored metadata field, not this argument. An
     * unknown key system throws IllegalArgumentException.
     */
    fun createLoadResult(metadata: Metadata, storeMetadata: Boolean): MediaProvider.MediaLoadResult.LoadResultImpl {
        if (storeMetadata) {
            this.metadata = metadata
        }
        val playerData = metadata.playerData
        // The cover is downloaded only while it is null. A failure is swallowed and leaves it
        // null, so the next call tries again.
        if (coverBitmap == null) {
            runCatching {
                coverBitmap = httpHandler.loadCover(alternateId, token?.accessToken, storeId, playerData)
            }
        }
        // isSeekable is true for SIMULCAST and LIVESTREAM, and those products take the inherited
        // getLiveSlots. A null or false result uses getSlots.
        val slots = if (isSeekable() == true) getLiveSlots() else getSlots()

        var drmData: MediaProvider.DrmData? = null
        // Walks protocols in StreamSorter's priority order, and streams in list order within each
        // protocol. The first MODULAR-protected stream decides the DRM and ends the search;
        // streams without DRM or with another protection type are skipped.
        search@ for (protocol in StreamSorter.protocolPriority) {
            val streams = playerData.streams.filter { it.protocol == protocol }
            for (stream in streams) {
                val drm = stream.drm
                // A MODULAR stream with no DRM data ends the whole search, leaving drmData null.
                if (drm != null && drm.protectionType == DrmProtectionType.MODULAR) {
                    // Widevine is preferred, otherwise the first listed key system is used
                    val data = drm.drmData?.firstOrNull { it.keySystem == "com.widevine.alpha" }
                        ?: drm.drmData?.firstOrNull()
                        ?: break@search
                    // Maps the chosen key-system string to the player's scheme. Any other value
                    // aborts the load by throwing.
                    val scheme = when (data.keySystem) {
                        "com.widevine.alpha" -> MediaProvider.DrmData.Scheme.WIDEVINE
                        "com.microsoft.playready" -> MediaProvider.DrmData.Scheme.PLAYREADY
                        "org.w3.clearkey" -> MediaProvider.DrmData.Scheme.CLEARKEY
                        else -> throw IllegalArgumentException("Unsupported DRM scheme")
                    }
                    drmData = MediaProvider.DrmData(scheme, data.licenseUrl, data.licenseToken)
                    break@search
                }
            }
        }

        val prerollEnabled = this.prerollEnabled
        val midrollEnabled = this.midrollEnabled
        val postrollEnabled = this.postrollEnabled
        // VMAP is built only when the player data enables ads, at least one roll list exists and
        // at least one roll switch is on. Even then it is null if every enabled list is empty.
        val vmap: String?
        if (playerData.adsEnabled
            && (playerData.prerollUrls != null || playerData.midrollUrls != null || playerData.postrollUrls != null)
            && (prerollEnabled || midrollEnabled || postrollEnabled)
        ) {
            val prerolls = ArrayList<PrerollAd>()
            if (prerollEnabled) {
                val urls = playerData.prerollUrls
                if (urls != null) {
                    for (url in urls) {
                        // http is rewritten to https for every ad URL, just as for streams and
                        // subtitles.
                        prerolls.add(PrerollAd(url.replace("http://", "https://")))
                    }
                }
            }
            val midrolls = ArrayList<MidrollAd>()
            if (midrollEnabled) {
                val urls = playerData.midrollUrls
                if (urls != null) {
                    for (entry in urls.entries) {
                        for (url in entry.value) {
                            // Midroll keys are decimal seconds, and a non-numeric key throws
                            // NumberFormatException out of the load. Every URL under one key
                            // shares that time, so key "90" with two URLs adds two breaks at 90 s.
                            val timeSeconds = Integer.parseInt(entry.key)
                            midrolls.add(MidrollAd(timeSeconds, url.replace("http://", "https://")))
                        }
                    }
                }
            }
            val postrolls = ArrayList<PostrollAd>()
            if (postrollEnabled) {
                val urls = playerData.postrollUrls
                if (urls != null) {
                    for (url in urls) {
                        postrolls.add(PostrollAd(url.replace("http://", "https://")))
                    }
                }
            }
            val prerollArray = prerolls.toTypedArray()
            val midrollArray = midrolls.toTypedArray()
            val postrollArray = postrolls.toTypedArray()
            vmap = if (prerollArray.isNotEmpty() || midrollArray.isNotEmpty() || postrollArray.isNotEmpty()) {
                // Ad breaks are handed to the player as a VMAP document
                val document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument()
                // Breaks are appended as pre-rolls, then mid-rolls, then post-rolls, each numbered
                // from 0 within its kind. Midroll times go in as milliseconds, so key 90 becomes
                // 90000 before VmapBuilder formats it.
                val root = document.createElement("vmap:VMAP")
                root.setAttribute("xmlns:vmap", "http://www.iab.net/videosuite/vmap")
                root.setAttribute("version", "1.0")
                for (i in prerollArray.indices) {
                    root.appendChild(VmapBuilder.createAdBreak(document, "preroll", "start", i, prerollArray[i].url))
                }
                for (i in midrollArray.indices) {
                    root.appendChild(
                        VmapBuilder.createAdBreak(
                            document, "midroll", VmapBuilder.formatTime(midrollArray[i].timeSeconds * 1000L), i, midrollArray[i].url
                        )
                    )
                }
                for (i in postrollArray.indices) {
                    root.appendChild(VmapBuilder.createAdBreak(document, "postroll", "end", i, postrollArray[i].url))
                }
                document.appendChild(root)
                // The document is serialized with two-space indentation into the string the load
                // result carries.
                val transformer = TransformerFactory.newInstance().newTransformer()
                transformer.setOutputProperty("indent", "yes")
                transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2")
                val writer = StringWriter()
                transformer.transform(DOMSource(document), StreamResult(writer))
                writer.toString()
            } else {
                null
            }
        } else {
            vmap = null
        }

        val cover = coverBitmap
        // Time flags are converted to milliseconds and sorted ascending, whatever order the server
        // sent them in.
        val timeFlags = playerData.timeFlags
            ?.map { TimeFlag(it.time.toMillis(), it.label) }
            ?.sortedBy { it.timeMs }
        val streamDuration = playerData.duration?.toMillis()
        val language = playerData.preferredLanguage
        val audioLanguage = language?.audioLanguage?.value
        val subtitleLanguage = language?.subtitleLanguage?.value
        // limitTo720p caps the video at 1279x719; otherwise there is no cap.
        val resolution = if (playerData.limitTo720p) VideoResolution(1279, 719) else null
        val config = MediaProvider.PlaybackConfig(streamDuration, audioLanguage, subtitleLanguage, resolution)

        val productData = metadata.productData
        // Remaining time needs both startOffset and totalDuration. For example, a total of 3600 s
        // with an offset of 600 s gives 3,000,000 ms; if either is null the result is null.
        val times = listOfNotNull(productData.startOffset, productData.totalDuration).takeIf { it.size == 2 }
        val remaining = times?.let { it[1].toMillis() - it[0].toMillis() }

        return MediaProvider.MediaLoadResult.LoadResultImpl(slots, drmData, vmap, cover, timeFlags, config, remaining)
    }

    /**
     * Uses the first priority protocol that has any streams. Each stream adds itself and a
     * filtered twin, then subtitles follow. Throws IllegalStateException before metadata is stored
     * and when no stream has a priority protocol.
     */
    final override fun getSlots(): List<MediaSource> {
        val playerData = metadata?.playerData ?: throw IllegalStateException("Not loaded")
        var slots: List<MediaSource>? = null
        if (playerData.streams.isNotEmpty()) {
            for (protocol in StreamSorter.protocolPriority) {
                val streams = playerData.streams.filter { it.protocol == protocol }
                if (streams.isEmpty()) {
                    continue
                }
                // Capacity is twice the stream count because each stream adds two sources.
                val sources = ArrayList<MediaSource.Stream>(streams.size * 2)
                for (stream in streams) {
                    var url = stream.url.replace("http://", "https://")
                    val offset = playerData.offsetSeconds
                    if (offset != null) {
                        url = url + (if (url.contains('?')) "&" else "?") + "offsetSeconds=" + offset.toLong()
                    }
                    // Protocol codes handed to MediaSource.Stream: DASH is 1, HLS 2 and MP4 3.
                    val protocolType = when (stream.protocol) {
                        StreamingProtocol.DASH -> 1
                        StreamingProtocol.HLS -> 2
                        StreamingProtocol.MP4 -> 3
                    }
                    sources.add(MediaSource.Stream(url, protocolType, stream.quality?.value, stream.isDefault))
                    val last = sources.last()
                    // Alternative source with the AACL audio tracks filtered out
                    val uri = Uri.parse(url)
                    // The rebuilt URI keeps scheme, authority, path and fragment, with the filter
                    // parameter first and each existing query name after it, offset included. A
                    // repeated name is copied once, with its first value.
                    val builder = Uri.Builder().scheme(uri.scheme)
                        .authority(uri.authority).path(uri.path)
                        .fragment(uri.fragment)
                        .appendQueryParameter("filter", "!(FourCC==\"AACL\")")
                    for (name in uri.queryParameterNames) {
                        builder.appendQueryParameter(name, uri.getQueryParameter(name))
                    }
                    // The twin keeps the quality and default flag of the source just added and is
                    // marked filtered.
                    sources.add(last.copy(url = builder.build().toString(), filtered = true))
                }
                // Subtitles are always VTT, and a null list adds none.
                val subtitles = playerData.subtitles?.map {
                    MediaSource.Subtitle(it.url.replace("http://", "https://"), MediaSource.Subtitle.Format.VTT, it.language.value)
                } ?: emptyList()
                slots = listOf<MediaSource>(*sources.toTypedArray(), *subtitles.toTypedArray())
                break
            }
        }
        return slots ?: throw IllegalStateException("No suitable media source found")
    }

    /**
     * Undoes what attach and initialize hooked up. With no fragment attached, it stops right after
     * the superclass's detach.
     */
    final override fun detach() {
        super.detach()
        if (playerFragment == null) {
            return
        }
        // The ping thread is marked cancelled and interrupted, but pingThreads keeps its
        // reference.
        val thread = pingThreads.thread
        if (thread != null) {
            thread.cancelled = true
            thread.interrupt()
        }
        // The next-play controller is marked released and its timer cancelled. Its listeners are
        // cleared, and it is unhooked from the fragment's player listeners and window-focus
        // observer before its fragment is dropped.
        nextPlay.isReleased = true
        nextPlay.timer.cancel()
        nextPlay.listeners.clear()
        val nextPlayFragment = nextPlay.fragment
        if (nextPlayFragment != null) {
            ListenerUtils.removeListener(nextPlayFragment.getPlayerListeners(), nextPlay.playerListener)
        }
        nextPlay.fragment?.view?.viewTreeObserver?.removeOnWindowFocusChangeListener(nextPlay.windowFocusListener)
        nextPlay.fragment = null
        // Each heart-beat watcher detaches first. Then stopListener is removed, and so is
        // tokenListener, which initialize added, not attach.
        for (watcher in heartBeat.watchers) {
            watcher.detach()
        }
        ListenerUtils.removeListener(heartBeat.listeners, stopListener)
        ListenerUtils.removeListener(pingThreads.listeners, tokenListener)
        playerFragment = null
    }

    /**
     * Binds the heart beat, its watchers and next play to the fragment. If the unwrapped provider
     * is not a CRaMediaProvider, IllegalArgumentException is thrown after playerFragment and
     * stopListener are already set.
     */
    final override fun attach(fragment: OttPlayerFragment) {
        super.attach(fragment)
        playerFragment = fragment
        ListenerUtils.addListener(heartBeat.listeners, stopListener)
        val controller = heartBeat
        // Unwrap the fragment's provider down to the innermost one
        var provider: MediaProvider? = fragment.getMediaProvider()
        // Wrappers can be nested, so the loop peels them off until a non-wrapper or null remains.
        if (provider is MediaProviderWrapper) {
            provider = provider.getWrappedProvider()
            while (provider is MediaProviderWrapper) {
                provider = provider.getWrappedProvider()
            }
        }
        val craProvider = provider as? CRaMediaProvider
            ?: throw IllegalArgumentException("Only player with CRaMediaProvider is supported")
        controller.provider = craProvider
        // Each watcher receives the controller's current beat state before it attaches.
        for (watcher in controller.watchers) {
            watcher.setBeatState(controller.beatState)
            watcher.attach(fragment)
        }
        nextPlay.attach(fragment)
    }

    /**
     * True for SIMULCAST and LIVESTREAM and false for other categories. It is null while no
     * metadata, player data or category is known.
     */
    final override fun isSeekable(): Boolean? {
        return if (metadata?.playerData?.productCategory != null) {
            val category = metadata!!.playerData!!.productCategory
            category == ProductCategory.SIMULCAST || category == ProductCategory.LIVESTREAM
        } else {
            null
        }
    }

    final override fun getNextPlayController(): NextPlayController = nextPlay

    /**
     * Before metadata is loaded, it returns a MediaInfo holding only productId. For live
     * categories the duration is the inherited duration property; otherwise it is the product's
     * totalDuration in ms.
     */
    final override fun getMediaInfo(): MediaInfo {
            return metadata?.run {
                val nielsenConfig = appConfig?.nielsen
                // The last argument looks up the nielsen ad keyword for the product's externalId
                // and falls back to the default keyword. It becomes null when the value is not an
                // integer.
                MediaInfo(
                    productData.id, productData.externalId, productData.originalTitle,
                    productData.localTitle, productData.episodeTitle,
                    if (isSeekable() == true) this@CRaMediaProvider.duration else productData.totalDuration?.toMillis(), isSeekable(),
                    when (productData.productCategory) {
                        // Category codes run from MOVIE as 1 to BUNDLE as 12, and a null category
                        // is 0.
                        ProductCategory.MOVIE -> 1
                        ProductCategory.EPISODE -> 2
                        ProductCategory.BONUS -> 3
                        ProductCategory.TRAILER -> 4
                        ProductCategory.VIDEOPART -> 5
                        ProductCategory.LIVESTREAM -> 6
                        ProductCategory.SIMULCAST -> 7
                        ProductCategory.SERIES -> 8
                        ProductCategory.SEASON -> 9
                        ProductCategory.COLLECTION -> 10
                        ProductCategory.PROMOTION -> 11
                        ProductCategory.BUNDLE -> 12
                        null -> 0
                    },
                    productData.seriesTitle,
                    null,
                    (nielsenConfig?.adKeywords?.get(productData.externalId) ?: nielsenConfig?.defaultAdKeyword)?.toIntOrNull()
                )
            } ?: MediaInfo(productId)
        }

    /**
     * True only when the stored product's user data allows offline download; a null anywhere gives
     * false.
     */
    final override fun hasUserEntitlement() = metadata?.productData?.userData?.downloadToOffline == true

    /**
     * Before a load, this prints productId through the fallback MediaInfo.
     */
    override fun toString() = "CRaMediaProvider(id: " + this.getMediaInfo().id + ')'

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CRaMediaProvider) {
            return false
        }
        return endpoint == other.endpoint
                && productId == other.productId
                && alternateId == other.alternateId
                && storeId == other.storeId
                && locale == other.locale
                && sessionKey == other.sessionKey
                && prerollEnabled == other.prerollEnabled
                && midrollEnabled == other.midrollEnabled
                && postrollEnabled == other.postrollEnabled
    }

    /**
     * Mixes the same fields as equals with factor 31. Null strings contribute 0, and booleans use
     * 1231 and 1237 as Boolean.hashCode does.
     */
    override fun hashCode(): Int {
        var result = endpoint.hashCode()
        result = result * 31 + productId.hashCode()
        result = result * 31 + alternateId.hashCode()
        result = result * 31 + storeId.hashCode()
        result = result * 31 + locale.hashCode()
        result = result * 31 + sessionKey.hashCode()
        result = result * 31 + if (prerollEnabled) 1231 else 1237
        result = result * 31 + if (midrollEnabled) 1231 else 1237
        result = result * 31 + if (postrollEnabled) 1231 else 1237
        return result
    }

    /**
     * Writes after the superclass's data, starting with data version 2. The order must match the
     * Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(2)
        dest.writeString(endpoint)
        dest.writeString(productId)
        dest.writeString(alternateId)
        ParcelWriter.writeParcelableValue(dest, token)
        dest.writeString(storeId)
        dest.writeString(sessionKey)
        ParcelWriter.writeBooleanValue(dest, prerollEnabled)
        ParcelWriter.writeBooleanValue(dest, midrollEnabled)
        ParcelWriter.writeBooleanValue(dest, postrollEnabled)
        dest.writeParcelable(heartBeat, flags)
        dest.writeParcelable(nextPlay, flags)
        dest.writeParcelable(metadata, flags)
        dest.writeString(coverId)
        dest.writeString(locale)
        // The bitmap itself is not written to the parcel. It is kept in BitmapCache2 under "cover_"
        // plus coverId, and the Parcel constructor looks it up with the same key.
        val cover = coverBitmap
        if (cover != null) {
            BitmapCache2.putBitmap("cover_$coverId", cover)
        }
    }

    final override fun describeContents() = 0

    final override fun reset() {
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CRaMediaProvider> {

            override fun createFromParcel(source: Parcel): CRaMediaProvider {
                return CRaMediaProvider(source)
            }

            override fun newArray(size: Int): Array<CRaMediaProvider?> {
                return arrayOfNulls(size)
            }
        }
    }

}
