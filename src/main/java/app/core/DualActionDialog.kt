/*
 * Shows a vertical two-button dialog configured through plain mutable properties, usually set by
 * newInstance before showing. onCreateView inflates the layout and applies cancelable;
 * onViewCreated fills the texts, wires both buttons, marks tracker active and reports a SHOW
 * overlay event. onDismiss runs the dismiss callback, clears tracker active and reports HIDE from
 * the overlay data built in onViewCreated. None of the texts or callbacks survive recreation, so
 * onSaveInstanceState leaves a flag that makes onCreate dismiss the restored dialog.
 */
package app.core

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.core.component.inject

class DualActionDialog : BaseDialogFragment() {
    /**
     * Bound in onCreateView and read in onViewCreated, so it exists only once the view is created.
     */
    private lateinit var binding: DialogPrimaDualActionVerticalBinding

    /**
     * Passed as the label argument of both SHOW and HIDE overlay events.
     */
    var analyticsTag: String? = null

    /**
     * Passed as reportedPosition of both overlay events.
     */
    var analyticsLabel: String? = null

    private val analyticsLogger by inject<AnalyticsTracker2>()

    /**
     * Built in onViewCreated; onDismiss reuses it so HIDE carries the same overlay data as SHOW.
     */
    private lateinit var analyticsOverlayData: AnalyticsOverlayData

    private val tracker by inject<Tracker>()

    var onPrimaryAction: (() -> Unit)? = null

    var onSecondaryAction: (() -> Unit)? = null

    /**
     * Called from onDismiss, so it also runs after either button's action, because the buttons
     * dismiss the dialog.
     */
    var onDismissAction: (() -> Unit)? = null

    /**
     * Suppresses only the HIDE event; SHOW is always reported in onViewCreated.
     */
    var skipAnalytics = false

    var messageText = ""

    var titleText = ""

    var topButtonText = ""

    var bottomButtonText = ""

    /**
     * The JVM name keeps this setter from clashing with DialogFragment's own
     * setCancelable(boolean).
     */
    @set:JvmName("setCancelableFlag")
    var cancelable = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // A recreated instance has default empty texts and null callbacks, so it closes rather
            // than showing a blank dialog.
            if (savedInstanceState.getBoolean("already_existed", false)) {
                this.dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.dialog_prima_dual_action_vertical, container, false)
        binding = DialogPrimaDualActionVerticalBinding.bind(root)
        dialogContainer = binding.container
        // Copied to the DialogFragment flag here, since assigning the property earlier does not
        // touch the fragment.
        isCancelable = cancelable
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        this.onDismissAction?.invoke()
        // Cleared on every dismissal path, including back press or outside touch, not only button
        // clicks.
        tracker.isActive = false
        if (!skipAnalytics) {
            analyticsLogger.trackOverlay(
                overlay = analyticsOverlayData,
                eventType = OverlayEvent.HIDE,
                reportedPosition = analyticsLabel,
                label = analyticsTag
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("already_existed", true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker.isActive = true
        binding.apply {
            dialogActionMessage.text = messageText
            dialogActionTitle.text = titleText
            dialogActionTop.text = topButtonText
            dialogActionTop.setOnClickListener {
                onPrimaryAction?.invoke()
                tracker.isActive = false
                dialog?.dismiss()
            }
            dialogActionBottom.text = bottomButtonText
            dialogActionBottom.setOnClickListener {
                onSecondaryAction?.invoke()
                tracker.isActive = false
                dialog?.dismiss()
            }
        }
        // The overlay description is the message view's current text, which is messageText.
        analyticsOverlayData = AnalyticsOverlayData(
            analyticsScreen(this),
            PresentationStyle.ALERT,
            binding.dialogActionMessage.text.toString()
        )
        analyticsLogger.trackOverlay(
            overlay = analyticsOverlayData,
            eventType = OverlayEvent.SHOW,
            reportedPosition = analyticsLabel,
            label = analyticsTag
        )
    }

    companion object {
        const val NO_FLAGS = 0

        /**
         * Unset arguments give empty texts, null actions and a cancelable dialog; onDismissAction
         * stays null and skipAnalytics stays false unless the caller sets them afterwards.
         */
        fun newInstance(messageText: String = "",
                        titleText: String = "",
                        topButtonText: String = "",
                        bottomButtonText: String = "",
                        onPrimaryAction: (() -> Unit)? = null,
                        onSecondaryAction: (() -> Unit)? = null,
                        cancelable: Boolean = true,
                        analyticsTag: String? = null,
                        analyticsLabel: String? = null
        ): DualActionDialog {
            return DualActionDialog().apply {
                this.messageText = messageText
                this.titleText = titleText
                this.topButtonText = topButtonText
                this.bottomButtonText = bottomButtonText
                this.onPrimaryAction = onPrimaryAction
                this.onSecondaryAction = onSecondaryAction
                this.cancelable = cancelable
                this.onDismissAction = null
                this.analyticsTag = analyticsTag
                this.analyticsLabel = analyticsLabel
            }
        }
    }
}
