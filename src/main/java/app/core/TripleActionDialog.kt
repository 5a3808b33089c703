/*
 * Shows a three-button alert dialog whose texts, click handlers and analytics labels are set
 * through newInstance and kept in plain fields until the view is built. onViewCreated copies these
 * values into the bound layout and hides the middle and bottom buttons when their text is blank.
 * When no middle button shows, it also restyles the bottom button. A SHOW overlay event is sent
 * when the view is created and a HIDE event when the dialog is dismissed, both from the same
 * overlay data. A dialog restored from saved state dismisses itself, because only a marker flag is
 * saved.
 */
package app.core

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TripleActionDialog : AlertBaseDialog(), KoinComponent {
    private lateinit var binding: DialogTripleActionBinding
    private lateinit var analyticsOverlayData: AnalyticsOverlayData
    /**
     * While false, onDismiss reports a HIDE event.
     */
    private var analyticsSent = false

    /**
     * Set by newInstance before the view exists; onViewCreated and onCreateView read them later.
     */
    private var title: String = ""
    private var message: String = ""
    private var topButtonText: String = ""
    private var middleButtonText: String = ""
    private var bottomButtonText: String = ""
    private var cancelable = true

    /**
     * Each handler runs only if non-null, so a button with a null handler does nothing when
     * tapped.
     */
    private var onTopClick: (() -> Unit)? = null
    private var onMiddleClick: (() -> Unit)? = null
    private var onBottomClick: (() -> Unit)? = null
    private var onDismissCallback: (() -> Unit)? = null

    /**
     * Labels passed in by newInstance; trigger and value feed the SHOW event.
     */
    private var analyticsKey: String? = null
    private var analyticsSection: String? = null
    private var analyticsTrigger: String? = null
    private var analyticsValue: String? = null

    /**
     * Both are resolved through Koin lazily, on first use.
     */
    private val analytics by inject<AnalyticsTracker>()
    private val consent by inject<Tracker>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Texts and click lambdas live only in fields that onSaveInstanceState does not save, so a
        // recreated dialog would show empty content.
        if (savedInstanceState?.getBoolean("already_existed") == true) {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogTripleActionBinding.inflate(inflater, container, false)
        dialogContainer = binding.container
        // Applies the flag stored by newInstance, which defaults to cancelable.
        setCancelable(cancelable)
        return binding.root
    }

    /**
     * Order: base dismissal, the optional dismiss callback, consent set to true, then the HIDE
     * event unless analyticsSent is true.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
        consent.setConsent(true)
        if (!analyticsSent) {
            // Reuses the overlay data that onViewCreated assigned.
            analytics.trackOverlay(
                overlay = analyticsOverlayData,
                eventType = OverlayEvent.HIDE,
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Marks the bundle so onCreate can tell a recreated instance from a new one.
        outState.putBoolean("already_existed", true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Consent is set to true both here and again on dismissal.
        consent.setConsent(true)

        binding.dialogActionTitle.text = title
        binding.dialogActionMessage.text = message

        binding.dialogActionTop.apply {
            text = topButtonText
            setOnClickListener { onTopClick?.invoke() }
        }

        binding.dialogActionMiddle.apply {
            text = middleButtonText
            setOnClickListener { onMiddleClick?.invoke() }
            // A blank middle text hides the button; the default empty text leaves only the top and
            // bottom buttons.
            visibility = if (middleButtonText.isNotBlank()) View.VISIBLE else View.GONE
        }

        binding.dialogActionBottom.apply {
            text = bottomButtonText
            setOnClickListener { onBottomClick?.invoke() }
            // A blank bottom text hides the bottom button in the same way.
            visibility = if (bottomButtonText.isNotBlank()) View.VISIBLE else View.GONE
        }

        // Restyle the bottom button when there is no middle button
        if (middleButtonText.isBlank()) {
            binding.dialogActionBottom.apply {
                setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.ink_700
                    )
                )
                rippleColor = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.ripple_dark
                    )
                )
                // Background, ripple and corner radius come from resources; this runs even when
                // the bottom button itself is hidden.
                cornerRadius = resources.getDimensionPixelSize(R.dimen.corner_radius_button)
            }
        }

        // Names the overlay with the title just shown, as an alert-style overlay tied to the
        // current navigation controller.
        analyticsOverlayData = AnalyticsOverlayData(
            navController = findNavController(),
            overlayType = PresentationStyle.ALERT,
            overlayName = binding.dialogActionTitle.text.toString()
        )

        // The content name and reported position come from analyticsTrigger and analyticsValue,
        // which newInstance always leaves null.
        analytics.trackOverlay(
            overlay = analyticsOverlayData,
            eventType = OverlayEvent.SHOW,
            contentName = analyticsTrigger,
            reportedPosition = analyticsValue
        )
    }

    companion object {
        /**
         * Every parameter is optional; the instance only stores them, and nothing reaches the
         * layout until onCreateView and onViewCreated run.
         */
        fun newInstance(
            title: String = "",
            message: String = "",
            topButtonText: String = "",
            middleButtonText: String = "",
            bottomButtonText: String = "",
            onTopClick: (() -> Unit)? = null,
            onMiddleClick: (() -> Unit)? = null,
            onBottomClick: (() -> Unit)? = null,
            analyticsKey: String? = null,
            analyticsSection: String? = null,
            isCancelable: Boolean = true,
        ): TripleActionDialog = TripleActionDialog().apply {
            this.title = title
            this.message = message
            this.topButtonText = topButtonText
            this.middleButtonText = middleButtonText
            this.bottomButtonText = bottomButtonText
            this.onTopClick = onTopClick
            this.onMiddleClick = onMiddleClick
            this.onBottomClick = onBottomClick
            this.cancelable = isCancelable
            this.onDismissCallback = null  // Always null
            this.analyticsKey = analyticsKey
            this.analyticsSection = analyticsSection
            // Neither value is taken as a parameter, so the SHOW event gets no content name or
            // position.
            this.analyticsTrigger = null
            this.analyticsValue = null
        }

        /**
         * The payment dialogs' form: the link button on top opens [linkUrl]'s page through
         * [linkListener], the dismissal at the bottom; the link is the tracked key.
         */
        fun newInstance(
            title: String,
            subTitle: String,
            link: String,
            dismissText: String,
            linkListener: () -> Unit,
            negativeListener: () -> Unit,
            linkUrl: String?,
        ): TripleActionDialog = newInstance(
            title = title, message = subTitle, topButtonText = link, bottomButtonText = dismissText,
            onTopClick = linkListener, onBottomClick = negativeListener, analyticsKey = linkUrl
        )
    }
}
