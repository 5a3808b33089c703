/*
 * Turns the playback milestones reported by its watchers into beats, hands each beat to the local
 * listeners and, when a session is set, sends it through AsyncRunner. The watchers report to
 * emitter, whose four methods each build one beat type from mediaProvider, notify the listeners
 * and then run the matching request. A failure that carries PLAY_STOP makes every listener receive
 * onFinished. Only the watchers array is parceled, so mediaProvider, session and listeners start
 * empty after a restore and must be set again. While mediaProvider is null, every emitter call
 * returns without doing anything.
 */
package com.evnorix.ottplayer.cra.beat

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import app.core.AsyncRunner
import app.core.BeatListener
import app.core.CRaResponseException
import app.core.DelayedExecutor
import app.core.FlowCallback
import app.core.HeartBeatListener
import app.core.HeartBeatRequest
import app.core.PlaybackListenerSet
import app.core.PlayerApi
import app.core.PreRollBeatRequest
import app.core.StartBeatRequest
import app.core.TimeUtils
import app.core.ViewBeatRequest
import com.evnorix.ottplayer.cra.CRaMediaProvider
import com.evnorix.ottplayer.cra.model.ErrorCode
import com.evnorix.ottplayer.cra.model.HeartBeat
import com.evnorix.ottplayer.cra.model.PreRollBeat
import com.evnorix.ottplayer.cra.model.SomeBeat
import com.evnorix.ottplayer.cra.model.StartBeat
import com.evnorix.ottplayer.cra.model.ViewBeat

internal class HeartBeatController: Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HeartBeatController> = object : Parcelable.Creator<HeartBeatController> {
            override fun createFromParcel(source: Parcel) = HeartBeatController(source)
            override fun newArray(size: Int) = arrayOfNulls<HeartBeatController?>(size)
        }
    }

    val emitter = Emitter()
    /**
     * These are fresh watchers for a new controller; the Parcel constructor replaces them with the
     * restored ones, which keep their progress flags.
     */
    var watchers: Array<BeatWatcher> = arrayOf(
        StartBeatWatcher(),
        PrerollBeatWatcher(),
        HeartBeatWatcher(),
    )
    var mediaProvider: CRaMediaProvider? = null
    val listeners = PlaybackListenerSet<BeatListener>(HashSet())
    var session: PlayerApi? = null

    constructor()

    constructor(source: Parcel) : this() {
        // Throws if the parcel holds no array, through the !! below. Before Android 13 it also
        // throws if any element is not a BeatWatcher, through the cast.
        @Suppress("UNCHECKED_CAST") val recreatedWatchers = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            source.readParcelableArray(BeatWatcher::class.java.classLoader, BeatWatcher::class.java)
        } else {
            source.readParcelableArray(BeatWatcher::class.java.classLoader)
                ?.map { it as BeatWatcher }
                ?.toTypedArray()
        }!!

        watchers = recreatedWatchers
    }

    override fun describeContents() = 0

    override fun writeToParcel(target: Parcel, flags: Int) {
        target.writeParcelableArray(watchers, flags)
    }

    inner class Emitter: HeartBeatListener {
        private val callback = BeatCallback(this@HeartBeatController)

        /**
         * HeartBeatWatcher calls this after each further 30 seconds of play and on pause or resume
         * of non-seekable content. The event is null for the timed beats.
         */
        override fun onHeartBeat(position: Long, viewed: Long, event: HeartBeat.Event?) {
            val someMediaProvider = mediaProvider ?: return

            // Watchers pass elapsed milliseconds, so viewed becomes whole seconds by integer
            // division: 30_999 becomes 30.
            val beat = HeartBeat(
                TimeUtils.convert(position),
                viewed / 1000,
                event,
                someMediaProvider.productId,
                SomeBeat.FromType.EMBED_PLAYER,
            )
            // Listeners are notified before the session check, so they still get beats when no
            // request can be sent.
            listeners.forEach { it.onBeat(beat) }
            val someApi = session ?: return
            // Every request shares the one callback, so a PLAY_STOP error from any beat type ends
            // playback the same way.
            AsyncRunner.run(callback, HeartBeatRequest(
                api = someApi,
                endpoint = someMediaProvider.endpoint,
                contentId = someMediaProvider.alternateId,
                accessToken = someMediaProvider.token?.accessToken,
                storeId = someMediaProvider.storeId,
                locale = someMediaProvider.locale,
                beat = beat,
            ))
        }

        /**
         * HeartBeatWatcher calls this once, after the first minute of play, and it sends a
         * ViewBeat.
         */
        override fun onPositionChanged(position: Long, viewed: Long) {
            val someMediaProvider = mediaProvider ?: return

            val beat = ViewBeat(
                TimeUtils.convert(position),
                viewed / 1000,
                someMediaProvider.productId,
                SomeBeat.FromType.EMBED_PLAYER,
            )
            listeners.forEach { it.onBeat(beat) }
            val someApi = session ?: return
            AsyncRunner.run(callback, ViewBeatRequest(
                api = someApi,
                endpoint = someMediaProvider.endpoint,
                contentId = someMediaProvider.alternateId,
                accessToken = someMediaProvider.token?.accessToken,
                storeId = someMediaProvider.storeId,
                locale = someMediaProvider.locale,
                beat = beat,
            ))
        }

        /**
         * PrerollBeatWatcher calls this once the position first passes zero, and it sends a
         * PreRollBeat.
         */
        override fun onPlaybackStarted() {
            val someMediaProvider = mediaProvider ?: return

            val beat = PreRollBeat(
                someMediaProvider.productId,
                SomeBeat.FromType.EMBED_PLAYER,
            )
            listeners.forEach { it.onBeat(beat) }
            val someApi = session ?: return
            AsyncRunner.run(callback, PreRollBeatRequest(
                api = someApi,
                endpoint = someMediaProvider.endpoint,
                contentId = someMediaProvider.alternateId,
                accessToken = someMediaProvider.token?.accessToken,
                storeId = someMediaProvider.storeId,
                locale = someMediaProvider.locale,
                beat = beat,
            ))
        }

        /**
         * StartBeatWatcher calls this on the first PLAY event, and it builds and sends a
         * StartBeat.
         */
        override fun onPlaybackStopped() {
            val someMediaProvider = mediaProvider ?: return

            val beat = StartBeat(
                someMediaProvider.productId,
                SomeBeat.FromType.EMBED_PLAYER,
            )
            listeners.forEach { it.onBeat(beat) }
            val someApi = session ?: return
            AsyncRunner.run(callback, StartBeatRequest(
                api = someApi,
                endpoint = someMediaProvider.endpoint,
                contentId = someMediaProvider.alternateId,
                accessToken = someMediaProvider.token?.accessToken,
                storeId = someMediaProvider.storeId,
                locale = someMediaProvider.locale,
                beat = beat,
            ))
        }

        /**
         * onSuccess ignores the result, and onError reacts only to a CRaResponseException with
         * PLAY_STOP; every other failure is dropped.
         */
        private inner class BeatCallback(private val controller: HeartBeatController): FlowCallback<Boolean> {
            override fun onSuccess(result: Boolean) {}

            override fun onError(e: Exception) {
                if (e is CRaResponseException && e.errorResult?.errorCode == ErrorCode.PLAY_STOP) {
                    // onFinished reaches the listeners through DelayedExecutor.post rather than
                    // directly from inside the error callback.
                    DelayedExecutor.post {
                        controller.listeners.forEach { it.onFinished() }
                    }
                }
            }
        }
    }
}
