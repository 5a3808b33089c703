/*
 * Shows an ongoing foreground notification for the current cast session and ties the service's
 * life to that session. Each start reads the session from the shared CastContext and posts the
 * notification first. It then either stops at once, when there is no connected session, or
 * registers sessionListener, whose end, suspend and failure callbacks call stopSelf. onDestroy
 * removes the listener again, whether the service ends through stopSelf or through stop() in the
 * companion.
 */
package com.evnorix.ottplayer.cast

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener

/**
 * Keeps the app in the foreground while media is cast: shows a notification naming the cast device
 * and stops itself when the cast session ends (or when there is none).
 */
class CastNotificationService : Service() {

    /**
     * Any exception from getSharedInstance becomes null. Every call on castContext is then
     * skipped, the session reads as null, and the service stops right after posting its
     * notification.
     */
    private val castContext: CastContext? by lazy { runCatching { CastContext.getSharedInstance() }.getOrNull() }

    /**
     * Only the four callbacks that end, suspend or fail a session stop the service; the five
     * others ignore their event.
     */
    private val sessionListener = object : SessionManagerListener<CastSession> {
        override fun onSessionEnded(session: CastSession, error: Int) = stopSelf()
        override fun onSessionSuspended(session: CastSession, reason: Int) = stopSelf()
        override fun onSessionStartFailed(session: CastSession, error: Int) = stopSelf()
        override fun onSessionResumeFailed(session: CastSession, error: Int) = stopSelf()
        override fun onSessionStarting(session: CastSession) = Unit
        override fun onSessionStarted(session: CastSession, sessionId: String) = Unit
        override fun onSessionEnding(session: CastSession) = Unit
        override fun onSessionResuming(session: CastSession, sessionId: String) = Unit
        override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) = Unit
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val session = castContext?.sessionManager?.currentCastSession
        // Started as a foreground service, it must show its notification before it may stop.
        startForeground(NOTIFICATION_ID, buildNotification(session?.castDevice?.friendlyName))
        // A session that exists but is not connected counts as none.
        if (session == null || !session.isConnected) {
            stopSelf()
            return START_NOT_STICKY
        }
        // Removing before adding keeps a single registration when the service is started again
        // while it is already running.
        castContext?.sessionManager?.removeSessionManagerListener(sessionListener, CastSession::class.java)
        castContext?.sessionManager?.addSessionManagerListener(sessionListener, CastSession::class.java)
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        castContext?.sessionManager?.removeSessionManagerListener(sessionListener, CastSession::class.java)
        super.onDestroy()
    }

    private fun buildNotification(deviceName: String?): Notification {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist from API 26 on; the channel is created once, at low importance, and later
        // starts reuse it.
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, applicationInfo.loadLabel(packageManager), NotificationManager.IMPORTANCE_LOW)
            )
        }
        // Without a launch intent the notification gets no content intent, so tapping it opens
        // nothing.
        val launch = packageManager.getLaunchIntentForPackage(packageName)
        val contentIntent = launch?.let {
            android.app.PendingIntent.getActivity(this, 0, it, android.app.PendingIntent.FLAG_IMMUTABLE)
        }
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_media_play)
            .setContentTitle(applicationInfo.loadLabel(packageManager))
            .setContentText(deviceName)
            .setContentIntent(contentIntent)
            .setOngoing(true)
            .build()
    }

    companion object {
        /** Stops the service, once casting ends. */
        fun stop(context: android.content.Context) {
            context.stopService(Intent(context, CastNotificationService::class.java))
        }

        private const val CHANNEL_ID = "cast"
        private const val NOTIFICATION_ID = 0x0ca5
    }
}
