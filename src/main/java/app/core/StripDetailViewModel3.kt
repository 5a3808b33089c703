package app.core

import androidx.lifecycle.viewModelScope
import cz.obvano.domain.model.Strip
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.receiveAsFlow

internal class StripDetailViewModel3(
    val strip: Strip,
    private val sessionRepository: ConfigRepository,
    private val historyRepository: AuthRepository,
    private val userRepository: ProfileFlowFunction,
    private val errorReporter: ErrorReporter,
    private val stripUseCase: StripContentLoader,
    val dispatchers: TextLogger,
) : ViewModelBase() {
    private val eventChannel = Channel<Any>()
    /**
     * receiveAsFlow hands each event to just one collector. The channel has no buffer, so sends
     * wait for a receiver.
     */
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Every call starts a new collection with refresh = true. typeFlag is true only for type 1.
     * The job is cancelled when viewModelScope ends, or earlier through the returned Job.
     */
    fun createStripState(): Job =
        stripUseCase
            .flowFor(params = StripContentLoader.Params(strip = strip, refresh = true, typeFlag = strip.type == 1))
            .launchIn(viewModelScope)
}
