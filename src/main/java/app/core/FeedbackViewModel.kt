package app.core

import android.content.Context
import androidx.annotation.StringRes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** A reason offered in the feedback dialog, by its label, and whether the user picked it. */
data class FeedbackOption(@JvmField @StringRes val labelRes: Int, @JvmField val selected: Boolean)

/** The feedback dialog's reasons, and whether the feedback was sent. */
data class FeedbackState(@JvmField val options: List<FeedbackOption> = emptyList(), val sent: Boolean = false)

/** The feedback dialog's state; the send itself runs as [SendFeedbackTask]. */
class FeedbackViewModel(
    @JvmField val context: Context,
    @JvmField val analytics: AnalyticsTracker2,
    @JvmField val dispatchers: DispatcherProvider,
) : ViewModelBase() {
    private val mutableState = MutableStateFlow(FeedbackState())

    @JvmField
    val state: StateFlow<FeedbackState> = mutableState

    fun onFeedbackSent() = mutableState.update { it.copy(sent = true) }
}
