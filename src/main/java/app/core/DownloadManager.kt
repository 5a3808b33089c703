package app.core

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * App-wide signal that the home tab must start over (a profile was changed or removed): a sent
 * Unit reaches the homepage once, which resets its filters and reloads.
 */
class DownloadManager {
    val channel = Channel<Unit>(Channel.CONFLATED)

    val homeTabReloadSignalFlow: Flow<Unit> = channel.receiveAsFlow()
}
