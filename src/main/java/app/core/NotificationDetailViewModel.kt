package app.core

import androidx.lifecycle.viewModelScope
import cz.obvano.domain.model.Notification
import cz.obvano.domain.model.deeplink.Deeplink
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The notification detail: the notification it was opened with ([NotificationDetailFragmentArgs]; a push gives only its
 * message id, and it is loaded for the current profile), marked read when shown; its link is parsed by [deeplinkParser] (CheckDeeplinkCoroutine) and handed on through [deeplinkChannel].
 */
class NotificationDetailViewModel(
    private val args: NotificationDetailFragmentArgs,
    private val markAsRead: MarkNotificationAsReadUseCase,
    private val repository: StripRepository,
    private val account: AuthRemoteSource,
    val deeplinkParser: DeeplinkFactory,
    val dispatchers: ConfigRepository,
) : ViewModelBase(), KoinComponent {

    private val state = MutableStateFlow(args.notification)
    val notificationState: StateFlow<Notification?> = state.asStateFlow()

    /** Where the parsed link goes: MainActivity takes it (MainViewModel.deeplinks). */
    val deeplinkChannel: Channel<Deeplink?> = get<DeeplinkEvents>().channel

    /** The app's rating prompt, which a Review link asks for (CheckDeeplinkCoroutine). */
    val ratingManager: RatingManager = get()

    /** A subscription link: handed to MainActivity, which opens the premium upsell (DeeplinkEmitter). */
    suspend fun handleSubscription(deeplink: Deeplink?) {
        deeplinkChannel.send(deeplink)
    }

    /** The button: the notification's link is parsed and followed (CheckDeeplinkCoroutine). */
    fun checkDeeplink() {
        viewModelScope.launch(dispatchers.io()) { CheckDeeplinkCoroutine(this@NotificationDetailViewModel).run() }
    }

    /** Loads the notification when only its message id came, then marks it read. */
    fun load() {
        if (state.value != null || args.messageId == null) return markRead()
        viewModelScope.launch(dispatchers.io()) {
            val profileId = account.getCurrentProfile()?.userId ?: return@launch
            state.value = repository.loadNotification(args.messageId, profileId).data ?: return@launch
            markRead()
        }
    }

    /** Marks the shown notification read (notifications.message.bulk.read); an unread one only. */
    fun markRead() {
        val notification = state.value ?: return
        if (notification.readAt != null) return
        viewModelScope.launch(dispatchers.io()) {
            markAsRead.execute(MarkNotificationAsReadUseCase.Params(notification.id))
        }
    }
}
