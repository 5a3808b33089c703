/*
 * Runs the app's background video downloads and turns what happens during them into system
 * notifications. The download base class drives it through callbacks: a progress provider builds
 * the ongoing pause/resume/cancel notification, onBarriersChanged mirrors network and storage
 * blockers, onError posts one notification per failure, and onDownloadChanged reacts to
 * completion, cancellation and removal. Each posting path first (re)creates its own low-importance
 * channel inside a shared channel group. All of them go through one lazily fetched
 * NotificationManager, so a null manager silently turns every post and cancel into a no-op.
 */
package cz.obvano.core.player

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.text.Html
import android.widget.Toast
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import app.core.Colors
import app.core.DownloadBarrier
import app.core.DownloadError
import app.core.Drawables
import app.core.PlayerStrings
import app.core.RedirectNotifier
import app.core.SharedStrings
import com.evnorix.ottplayer.offline.DownloadService
import com.evnorix.ottplayer.offline.StoredMediaProvider
import org.koin.android.ext.android.get

/**
 * Keeps this class and its name through code shrinking.
 */
@Keep
class VideoDownloadService : DownloadService() {

    /**
     * Resolved from Koin on first use, under a lock, so a completion callback on any thread gets
     * one shared instance.
     */
    private val redirectNotifier by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<RedirectNotifier>() }
    /**
     * getSystemService may return null, which is why every use below goes through a safe call.
     */
    private val notificationManager by lazy { getSystemService<NotificationManager>() }
    /**
     * Maps a provider id to the id of a notification already on screen, rebuilt from the status
     * bar in fillActiveNotifications.
     */
    private val notificationIds = hashMapOf<String, Int>()

    /**
     * Callback object the base service uses for the foreground progress notification;
     * attachToService registers the download channel before any notification is built on it.
     */
    override val progressNotificationProvider = object : ProgressNotificationProvider {

        override fun attachToService(context: Context) {
            createNotificationChannel(
                channelId = DOWNLOAD_CHANNEL_ID,
                nameRes = PlayerStrings.download_notification_channel_name,
                descriptionRes = PlayerStrings.download_notification_channel_description
            )
        }

        // Rebuilt on every progress update, so the primary action flips between Resume and Pause
        // according to the paused state at that moment.
        override fun createNotification(
            context: Context,
            progress: Float?,
        ): Notification {
            // isDownloadPaused is read here and again for the intent; both reads must agree, or
            // the label would not match what the button does.
            val actionName = context.getString(
                if (isDownloadPaused()) {
                    PlayerStrings.download_notification_action_resume
                } else {
                    PlayerStrings.download_notification_action_pause
                }
            )
            val actionIntent = if (isDownloadPaused()) {
                createResumeIntent()
            } else {
                createPauseIntent()
            }

            // Wrapped as service PendingIntents so the tap is delivered back to this service;
            // FLAG_IMMUTABLE is required on newer Android versions.
            val action = NotificationCompat.Action.Builder(
                0,
                actionName,
                PendingIntent.getService(
                    context, 0, actionIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            ).build()

            val cancel = NotificationCompat.Action.Builder(
                0,
                context.getString(PlayerStrings.download_notification_action_cancel),
                PendingIntent.getService(
                    context, 0, createCancelIntent(),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            ).build()

            val notification = NotificationCompat.Builder(context, DOWNLOAD_CHANNEL_ID).apply {
                setSmallIcon(Drawables.ic_notification)
                setColor(ContextCompat.getColor(context, Colors.primary))
                setContentIntent(null)
                // Ongoing keeps the user from swiping the notification away while the download
                // runs.
                setOngoing(true)
                setShowWhen(false)
                addAction(action)
                addAction(cancel)
                // A null progress means the size is not yet known, so an indeterminate bar is
                // shown instead of a stuck 0%.
                if (progress == null) {
                    setProgress(0, 0, true)
                } else {
                    // Progress is a fraction scaled to a 0–10000 bar for finer steps; 0.375
                    // becomes 3750 of 10000, shown as 37.5%.
                    setProgress(10_000, (progress * 10_000).toInt(), false)
                }
                setContentTitle(context.getString(PlayerStrings.text_notification_ongoing_downloading))
            }.build()

            return notification
        }

        override fun refreshNotification() {
        }

        override fun prepareForeground() {
        }
    }

    /**
     * Safe to call repeatedly: creating an existing channel or group again only updates its name
     * and description.
     */
    private fun createNotificationChannel(
        channelId: String,
        @StringRes nameRes: Int,
        @StringRes descriptionRes: Int
    ) {
        // Channels and groups exist only from Android O; older versions post without them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            notificationManager?.apply {
                deleteNotificationChannel(applicationContext.getString(PlayerStrings.player_general_group_id))
            }

            notificationManager?.apply {
                createNotificationChannelGroup(
                    NotificationChannelGroup(
                        applicationContext.getString(PlayerStrings.player_general_group_id),
                        applicationContext.getString(PlayerStrings.player_general_group)
                    )
                )
            }

            // IMPORTANCE_LOW shows the notification without sound, so frequent progress or barrier
            // updates do not alert the user.
            NotificationChannel(
                channelId,
                getString(nameRes),
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                description = getString(descriptionRes)
                group = applicationContext.getString(PlayerStrings.player_general_group_id)
            }.let { channel ->
                notificationManager?.createNotificationChannel(channel)
            }
        }
    }

    /**
     * Called from onCreate so a restarted service rediscovers its own notifications; only ones
     * whose extras carry a provider id are recorded, and a later entry for the same provider
     * overwrites an earlier one.
     */
    private fun fillActiveNotifications() {
        notificationManager?.let { nm ->
            nm.activeNotifications.forEach { statusBarNotification ->
                statusBarNotification.notification.extras?.getString(EXTRA_PROVIDER_ID)?.let { providerId ->
                    notificationIds.put(providerId, statusBarNotification.id)
                }
            }
        }
    }

    /**
     * Receives the full current list of barriers, not a change, so the method first removes stale
     * notifications and then reposts every barrier still in the list.
     */
    override fun onBarriersChanged(barriers: List<DownloadBarrier>) {

        createNotificationChannel(
            channelId = BARRIER_CHANNEL_ID,
            nameRes = PlayerStrings.barrier_notification_channel_name,
            descriptionRes = PlayerStrings.barrier_notification_channel_description
        )

        // Dismiss barrier notifications whose barrier is gone
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // An empty list cancels both barrier notifications and posts nothing; a barrier still
            // present keeps its notification, which the loop below then replaces.
            notificationManager?.activeNotifications?.forEach { statusBarNotification ->

                if (statusBarNotification.notification.channelId == BARRIER_CHANNEL_ID) {
                    if (statusBarNotification.id == BARRIER_NO_INTERNET_CONNECTION_NOTIFICATION_ID) {
                        if (barriers.none { it is DownloadBarrier.NoInternetConnection }) {
                            notificationManager?.cancel(BARRIER_NO_INTERNET_CONNECTION_NOTIFICATION_ID)
                        }
                    }
                    if (statusBarNotification.id == BARRIER_LOW_STORAGE_NOTIFICATION_ID) {
                        if (barriers.none { it is DownloadBarrier.LowStorage }) {
                            notificationManager?.cancel(BARRIER_LOW_STORAGE_NOTIFICATION_ID)
                        }
                    }
                }
            }
        }

        // Each barrier type has a fixed id, so posting it again replaces the earlier notification
        // instead of stacking a new one.
        for (barrier in barriers) {
            val title: String
            val description: String
            val id: Int
            when (barrier) {
                is DownloadBarrier.NoInternetConnection -> {
                    title = getString(PlayerStrings.barrier_notification_no_internet_connection_message)
                    description =
                        getString(PlayerStrings.barrier_notification_no_internet_connection_description)
                    id = BARRIER_NO_INTERNET_CONNECTION_NOTIFICATION_ID
                }

                is DownloadBarrier.LowStorage -> {
                    title = getString(PlayerStrings.barrier_notification_low_storage_message)
                    description = getString(PlayerStrings.barrier_notification_low_storage_description)
                    id = BARRIER_LOW_STORAGE_NOTIFICATION_ID
                }
            }
            val builder = NotificationCompat.Builder(this, BARRIER_CHANNEL_ID).apply {
                setColor(ContextCompat.getColor(this@VideoDownloadService, Colors.primary))
                setSmallIcon(Drawables.ic_notification)
                setStyle(NotificationCompat.BigTextStyle().bigText(description))
                setContentTitle(title)
            }

            val notification = builder.build()

            notificationManager?.notify(id, notification)
        }
    }

    /**
     * super.onCreate runs first so the service is fully set up before its notification state is
     * read.
     */
    override fun onCreate() {
        super.onCreate()
        fillActiveNotifications()
    }

    override fun onDownloadChanged(
        mediaProvider: StoredMediaProvider,
        state: DownloadChangeType,
    ) {
        when (state) {
            // Signals listeners through the redirect channel once a download finishes; nothing is
            // posted here.
            DownloadChangeType.COMPLETED -> redirectNotifier.channel.dispatch(Unit)
            // A long toast tells the user the download was stopped, since the progress
            // notification disappears with it.
            DownloadChangeType.CANCELED -> {
                Toast.makeText(
                    applicationContext,
                    getString(SharedStrings.download_cancel),
                    Toast.LENGTH_LONG
                )
                    .show()
            }
            DownloadChangeType.REMOVED -> {
                // If the media id has no stored completed-notification id, the method returns
                // without cancelling anything.
                val id = DOWNLOAD_COMPLETED_NOTIFICATION_IDS[mediaProvider.mediaInfo.id] ?: return
                notificationManager?.cancel(id)
            }
            else -> {}
        }
    }

    /**
     * Errors use their own channel and are never replaced by later ones, so each failed download
     * stays visible.
     */
    override fun onError(mediaProvider: StoredMediaProvider, error: DownloadError) {

        createNotificationChannel(
            channelId = ERROR_CHANNEL_ID,
            nameRes = PlayerStrings.error_notification_channel_name,
            descriptionRes = PlayerStrings.error_notification_channel_description
        )

        // Random id so that every error gets its own notification
        val activeIds = notificationManager?.activeNotifications?.map { it.id }.orEmpty()
        // Picks a random id in 200–299 that no active notification uses; if all 100 are taken, it
        // falls back to any id in 200–299, which replaces one of them.
        val id = (NOTIFICATION_BASE until NOTIFICATION_BASE + NOTIFICATION_MULTIPLIER).shuffled()
            .firstOrNull { it !in activeIds }
            ?: (NOTIFICATION_BASE + (Math.random() * NOTIFICATION_MULTIPLIER)).toInt()
        val title: String
        val description: String
        when (error) {
            is DownloadError.WrongResponseCode -> {
                title = getString(PlayerStrings.error_notification_wrong_response_code_message)
                // The title is HTML-escaped because the description is parsed as HTML below; "Tom
                // & Jerry" becomes "Tom &amp; Jerry" and then renders back as "Tom & Jerry"
                // instead of breaking the markup.
                description = getString(
                    PlayerStrings.error_notification_wrong_response_code_description,
                    Html.escapeHtml(mediaProvider.mediaInfo.let { it.localTitle ?: it.originalTitle }.toString()),
                    error.responseCode.toString()
                )
            }

            is DownloadError.Generic -> {
                title = getString(PlayerStrings.error_notification_unknown_message)
                description = getString(
                    PlayerStrings.error_notification_unknown_description,
                    Html.escapeHtml(mediaProvider.mediaInfo.let { it.localTitle ?: it.originalTitle }.toString()),
                    Html.escapeHtml(error.e.toString())
                )
            }
        }

        val builder = NotificationCompat.Builder(this, ERROR_CHANNEL_ID).apply {
            setColor(ContextCompat.getColor(this@VideoDownloadService, Colors.primary))
            setChannelId(ERROR_CHANNEL_ID)
            setSmallIcon(Drawables.ic_notification)
            // The flag-taking fromHtml overload exists only from Android N; older versions use the
            // single-argument form.
            setStyle(NotificationCompat.BigTextStyle().bigText(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT)
            } else {
                Html.fromHtml(description)
            }))
            setContentTitle(title)
        }

        val notification = builder.build()

        // The id from the range above decides whether this error gets a new notification or
        // overwrites an older one.
        notificationManager?.notify(id, notification)
    }

    companion object {
        private const val EXTRA_PROVIDER_ID = "extra_provider_id"
        /**
         * Error ids span NOTIFICATION_BASE up to, but not including, NOTIFICATION_BASE +
         * NOTIFICATION_MULTIPLIER, which is 200–299, clear of the barrier ids 100 and 101.
         */
        private const val NOTIFICATION_BASE = 200
        private const val NOTIFICATION_MULTIPLIER = 100
        private const val DOWNLOAD_CHANNEL_ID = "download_channel"
        private const val PROGRESS_NOTIFICATION_ID = 1
        private const val PROGRESS_NOTIFICATION_UPDATE_INTERVAL = 2000L
        private const val BARRIER_CHANNEL_ID = "barrier_channel"
        private const val ERROR_CHANNEL_ID = "error_channel"
        /**
         * Fixed barrier ids let onBarriersChanged find and cancel these notifications by id.
         */
        private const val BARRIER_NO_INTERNET_CONNECTION_NOTIFICATION_ID = 100
        private const val BARRIER_LOW_STORAGE_NOTIFICATION_ID = 101

        /**
         * Shared by every instance of the service; onDownloadChanged reads it to find the
         * notification to cancel when a download is removed.
         */
        private val DOWNLOAD_COMPLETED_NOTIFICATION_IDS = hashMapOf<String, Int>()
    }
}
