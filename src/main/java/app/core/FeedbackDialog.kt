package app.core

import androidx.fragment.app.DialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The content feedback dialog: its send button (ViewClickListener kind 4) tracks the title, the typed text and the
 * picked reasons for [contentId], starts the send and tells the view model the feedback went.
 */
class FeedbackDialog : DialogFragment() {
    val viewModel: FeedbackViewModel by viewModel()

    lateinit var analyticsOverlayData: AnalyticsOverlayData

    @JvmField
    var contentId: Long = 0L

    @JvmField
    var binding: FeedbackDialogBinding? = null
}
