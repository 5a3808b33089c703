package app.core

import android.os.ConditionVariable
import android.os.Handler
import android.os.HandlerThread
import androidx.media3.common.DrmInitData
import androidx.media3.common.Format
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaSource
import com.google.common.util.concurrent.SettableFuture

/** The DRM session runner's session: the licence helper over one session manager. */
typealias DrmSession = LicenseHelper

/** An open DRM session (media3's) of a licence helper. */
class DrmSessionHandle(val session: androidx.media3.exoplayer.drm.DrmSession) {
    /** Opening the session failed; the cause is the session's error's cause (e.g. expired keys). */
    class SessionException(cause: Throwable, errorCode: Int) :
        androidx.media3.exoplayer.drm.DrmSession.DrmSessionException(cause, errorCode)
}

/**
 * Opens DRM sessions for offline licences on a thread of its own (as media3's OfflineLicenseHelper does): the
 * session manager runs on [handler]; [openSession] blocks until the keys are loaded, restored or fail.
 */
class LicenseHelper(
    private val manager: DefaultDrmSessionManager,
    val dispatcher: DrmSessionEventListener.EventDispatcher
) {
    private val thread = HandlerThread("ExoPlayer:OfflineLicenseHelper").apply { start() }
    val handler = Handler(thread.looper)
    private val keysDone = ConditionVariable()

    init {
        dispatcher.addEventListener(handler, object : DrmSessionEventListener {
            override fun onDrmKeysLoaded(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) = keysDone.open()
            override fun onDrmSessionManagerError(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, error: Exception) = keysDone.open()
            override fun onDrmKeysRestored(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) = keysDone.open()
            override fun onDrmKeysRemoved(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) = keysDone.open()
        })
    }

    /** Opens a session in this mode (1: query) with the licence's key set id; a failed session is released and thrown. */
    fun openSession(mode: Int, keySetId: ByteArray?, format: Format): DrmSessionHandle {
        manager.setMode(mode, keySetId)
        keysDone.close()
        val acquired = SettableFuture.create<androidx.media3.exoplayer.drm.DrmSession>()
        handler.post {
            try {
                manager.setPlayer(thread.looper, PlayerId.UNSET)
                manager.prepare()
                acquired.set(checkNotNull(manager.acquireSession(dispatcher, format)))
            } catch (e: Throwable) {
                acquired.setException(e)
            }
        }
        val session = acquired.get()
        keysDone.block()
        val failed = SettableFuture.create<androidx.media3.exoplayer.drm.DrmSession.DrmSessionException?>()
        handler.post {
            val error = session.error
            if (error != null) session.release(dispatcher)
            failed.set(error)
        }
        failed.get()?.let { throw DrmSessionHandle.SessionException(it.cause ?: it, it.errorCode) }
        return DrmSessionHandle(session)
    }

    /** Releases the session manager and ends the helper's thread. */
    fun release() {
        handler.post { manager.release() }
        thread.quitSafely()
    }

    companion object {
        /** A format whose DRM init data is empty (the licence is found by its key set id). */
        @JvmField
        val DEFAULT_FORMAT: Format = Format.Builder().setDrmInitData(DrmInitData()).build()
    }
}
