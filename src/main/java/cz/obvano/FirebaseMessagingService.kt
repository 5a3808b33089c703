/*
 * Turns incoming Firebase data messages into tappable system notifications and reports new push
 * tokens to the backend. onMessageReceived validates the payload, reserves an ID from a shared
 * counter, loads an optional image off the main thread and then builds and posts the notification
 * on the main thread. The notification's PendingIntent carries the message fields to MainActivity.
 * onNewToken runs separately, registering the token and storing it for the current user.
 */
package cz.obvano

import android.Manifest
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.google.firebase.messaging.RemoteMessage
import cz.obvano.app.R
import cz.obvano.app.ui.mainActivity.MainActivity
import cz.obvano.domain.model.NotificationGroupType
import cz.obvano.domain.model.deeplink.Deeplink
import app.core.Analytics
import app.core.AnalyticsLocation
import app.core.AuthRepository
import app.core.ConfigRepository
import app.core.CoroutineScopeHolder2 as CoroutineScopeHolder
import app.core.DeeplinkFactory
import app.core.NotificationTokenSyncTask
import app.core.ThemeManager
import app.core.emitRefresh
import app.core.isNotNullOrBlank
import java.io.Serializable
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.core.br7

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService(), KoinComponent {

	companion object {
		const val NOTIFICATION_ID_BASE = 0
	}

	/**
	 * Backs the image loading and token work; each launch names its own dispatcher from the
	 * ConfigRepository instance.
	 */
	private val scope = CoroutineScope(Dispatchers.Default)
	private val userRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AuthRepository>() }

	private val notificationManagerWrapper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<CoroutineScopeHolder>() }
	private val dispatchers by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<ConfigRepository>() }
	private val pushRegistrationService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<NotificationTokenSyncTask>() }
	private val pushTokenStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<ThemeManager>() }

	// Counter for generating unique request codes
	private val requestCodeCounter = AtomicInteger(0)

	private val deeplinkFactory by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<DeeplinkFactory>() }

	// Generate a unique notification ID for each notification
	private var notificationId = NOTIFICATION_ID_BASE

	private val analytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<Analytics>() }
	private val imageCache by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<ImageLoader>() }

	private suspend fun loadBitmap(context: Context, url: String?): Bitmap? {
		when (url) {
			null -> return null
			else -> {
				try {
					val imageLoader = ImageLoader.Builder(context).build()
					// Hardware bitmaps are turned off so the result is a software bitmap that a
					// notification can carry.
					val request = ImageRequest.Builder(context).data(url).allowHardware(false).build()

					val result = (imageLoader.execute(request) as? SuccessResult)?.drawable

					// Any drawable that is not a BitmapDrawable, or a failed request, gives null,
					// and the notification falls back to text style.
					return (result as? BitmapDrawable)?.bitmap
				} catch (e: ClassCastException) {
					br7.a.d(e)
				}

				return null
			}
		}
	}

	override fun onMessageReceived(message: RemoteMessage) {
		br7.a.a("tagq onMessageReceived() message received")

		// Messages without a title, messageId or a groupType that NotificationGroupType recognises
		// are dropped; the other fields are optional, and a non-numeric drupalId becomes null.
		val title = message.data["title"] ?: return
		val messageId = message.data["messageId"] ?: return
		val groupTypeString = message.data["groupType"] ?: return
		val playId = message.data["playId"]
		val body = message.data["body"] ?: ""
		val deepLinkType = message.data["deepLinkType"]
		val drupalId = message.data["drupalId"]?.toIntOrNull()
		val vdmId = message.data["vdmId"]
		val pushIconUrl = message.data["pushIconUrl"]
		val pushImageUrl = message.data["pushImageUrl"]
		val messageType = NotificationGroupType.fromString(groupTypeString) ?: return

		br7.a.a("onMessageReceived, remoteMessage: ${message.data}")
		val deeplinkType = deeplinkFactory.create(deepLinkType, vdmId, drupalId)

		// Increment the notification ID for each notification
		val currentNotificationId = requestCodeCounter.incrementAndGet()

		// Load the bitmap from the URL, then send the notification
		scope.launch(dispatchers.computation()) {
			// The big image URL wins when it is not blank; otherwise the icon URL is loaded.
			val imageUrl = pushImageUrl.takeIf { it.isNotNullOrBlank() } ?: pushIconUrl
			val bitmap = loadBitmap(this@FirebaseMessagingService, imageUrl)

			// Switch to the main thread for sending notifications
			withContext(Dispatchers.Main) {
				notificationId = currentNotificationId
				sendMultiplePushNotifications(title, body, bitmap, messageId, playId, messageType, deeplinkType, pushImageUrl, deepLinkType, vdmId)
			}
		}
	}

	private fun sendMultiplePushNotifications(title: String, body: String, icon: Bitmap?, messageId: String?, playId: String?, messageType: NotificationGroupType, deeplinkType: Deeplink?, imageToOpenUrl: String?, deepLinkTypeName: String?, vdmId: String?) {
		val notificationIntent = Intent(this, MainActivity::class.java)
		notificationIntent.putExtra("notification_id", notificationId) // Pass the ID to MainActivity
		notificationIntent.putExtra("deepLinkType", deeplinkType)
		notificationIntent.putExtra("messageId", messageId)
		notificationIntent.putExtra("playId", playId)
		notificationIntent.putExtra("groupType", messageType as Serializable)

		// Generate the next unique request code
		val requestCode = requestCodeCounter.incrementAndGet()

		val pendingContentIntent = PendingIntent.getActivity(
			this,
			requestCode,  // Unique request code
			notificationIntent,
			PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
		)
		val context = applicationContext
		val notificationBuilder = NotificationCompat.Builder(context, context.getString(R.string.channel_id_new_episodes))
			.setContentTitle(title)
			.setContentText(body)
			.setColor(ContextCompat.getColor(this, R.color.black))
			.setAutoCancel(true)
			.setContentIntent(pendingContentIntent)
			.setSmallIcon(R.drawable.ic_notification)
			.setLargeIcon(icon)
			.setPriority(NotificationCompat.PRIORITY_MAX)
			.setDefaults(Notification.DEFAULT_ALL)

		when {
			// The big-picture layout is used only when a bitmap loaded and it came from
			// pushImageUrl; an icon-only message shows the bitmap as the large icon with
			// expandable body text, and passing null to bigLargeIcon hides that icon in the
			// expanded view.
			icon != null && imageToOpenUrl.isNotNullOrBlank() -> notificationBuilder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(icon).bigLargeIcon(null as Bitmap?))
			else -> notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(body).setSummaryText(body))
		}

		// The timestamp is in whole seconds, so 1700000000123 ms becomes "1700000000".
		val analyticsBundle = analytics.buildBundle(messageId, title, AnalyticsLocation.PUSH_NOTIFICATION.value, ((System.currentTimeMillis() / 1000).toString()), deepLinkTypeName)
		analytics.trackSession(analyticsBundle)

		// Analytics tracking and this call happen before the permission check, so they run even
		// when no notification is shown.
		vdmId?.let { imageCache.onPushReceived(it) }

		with(NotificationManagerCompat.from(applicationContext)) {
			// Without POST_NOTIFICATIONS the method returns without posting or emitting a refresh.
			if (ContextCompat.checkSelfPermission(this@FirebaseMessagingService, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
				// Permission isn't granted, we don't notify.
				return
			} else {
				// The refresh is started in the holder's own scope and does not wait before notify
				// runs.
				notificationManagerWrapper.launch {
					notificationManagerWrapper.emitRefresh()
				}

				notify(notificationId, notificationBuilder.build())
			}
		}
	}

	override fun onNewToken(token: String) {
		scope.launch(dispatchers.io()) {
			// Token registration is skipped while no user with a userId is available.
			val userId = userRepository.fetch()?.userId ?: return@launch

			// The token is stored for the user only after doWork returns a non-null, successful
			// result; a null or failed result leaves the store unchanged.
			val result = pushRegistrationService.doWork(token) ?: return@launch
			if (!result.isSuccessful) return@launch

			pushTokenStore.updateToken(userId, token)
		}
	}
}
