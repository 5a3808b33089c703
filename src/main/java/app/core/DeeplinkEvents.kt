package app.core

import cz.obvano.domain.model.deeplink.Deeplink
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The deeplinks the screens hand to MainActivity: the notification detail sends its parsed link into [channel]
 * (NotificationDetailViewModel.deeplinkChannel), the activity collects [flow] while started (MainActivityRepeatOnStart,
 * DeeplinkEmitter). A rendezvous channel: a send waits until the activity takes it; an unparsed link (null) goes nowhere.
 */
class DeeplinkEvents {
    val channel = Channel<Deeplink?>()
    val flow: Flow<Deeplink> = channel.receiveAsFlow().filterNotNull()
}
