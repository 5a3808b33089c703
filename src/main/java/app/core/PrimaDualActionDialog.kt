/*
 * Shows a two-button dialog with a title and message, reports its showing and hiding to analytics,
 * and reports its visibility to a dialog tracker. newInstance copies texts and callbacks into
 * plain fields. onCreateView inflates the layout and builds the binding by hand. onViewCreated
 * fills the views, makes each button run its callback and then dismiss, and sends a SHOW overlay
 * event. onDismiss runs the dismissal callback, clears visibility and sends HIDE unless
 * analyticsSent is set. The fields are not written to the Bundle, so a recreated instance closes
 * itself in onCreate.
 */
package app.core

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import org.koin.core.component.inject

public class PrimaDualActionDialog public constructor() : BaseDialogFragment() {
    /**
     * Assigned in onCreateView; any read before that throws UninitializedPropertyAccessException,
     * so onViewCreated depends on onCreateView having returned.
     */
    public lateinit var binding: DialogPrimaDualActionBinding

    private val analyticsTracker: Tracker3 by inject()

    /**
     * When true, onDismiss skips the HIDE overlay event.
     */
    private var analyticsSent: Boolean = false

    private val dialogTracker: Tracker by inject()

    /**
     * Built in onViewCreated and reused by onDismiss for the HIDE event, so onDismiss expects
     * onViewCreated to have run first.
     */
    private lateinit var analyticsOverlayData: AnalyticsOverlayData

    /**
     * This field and the ones below are set only by newInstance and live only in this object
     * instance.
     */
    private var title: String = ""

    private var message: String = ""

    private var leftButtonText: String = ""

    private var rightButtonText: String = ""

    private var onLeftClick: (() -> Unit)? = null

    private var onRightClick: (() -> Unit)? = null

    /**
     * Applied through setCancelable while the view is created, not at construction.
     */
    private var cancelable: Boolean = true

    private var onDismissed: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is true only when onSaveInstanceState ran earlier. A restored dialog has lost
        // its texts and callbacks, so it dismisses itself instead of showing empty content.
        if (savedInstanceState != null && savedInstanceState.getBoolean("already_existed", false)) {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated with attachToRoot set to false and returned, leaving its placement
        // to the dialog fragment.
        val view: View = inflater.inflate(Layouts.dialog_prima_dual_action, container, false)
        val layout: ConstraintLayout = view as ConstraintLayout
        // Id of the view being looked up, reported when it is missing
        var missingId: Int = ViewIds2.dialog_action_left
        // Each lookup sets missingId before searching, so the first null leaves it naming that
        // view. The order checked is left button, message, right button, then title, and every
        // later step depends on the earlier ones succeeding.
        val leftButton = ViewBindingUtils.findChildViewById(missingId, view) as MaterialButton?
        if (leftButton != null) {
            missingId = ViewIds2.dialog_action_message
            val messageView = ViewBindingUtils.findChildViewById(missingId, view) as TextView?
            if (messageView != null) {
                missingId = ViewIds2.dialog_action_right
                val rightButton = ViewBindingUtils.findChildViewById(missingId, view) as MaterialButton?
                if (rightButton != null) {
                    missingId = ViewIds2.dialog_action_title
                    val titleView = ViewBindingUtils.findChildViewById(missingId, view) as TextView?
                    if (titleView != null) {
                        // The same ConstraintLayout serves as both the root view and the
                        // container.
                        this.binding = DialogPrimaDualActionBinding(
                            messageView, titleView, layout, layout, leftButton, rightButton)
                        // Hands the container to the base dialog class before the cancelable flag
                        // is applied.
                        this.dialogContainer = this.binding.container
                        this.setCancelable(this.cancelable)
                        return this.binding.rootView
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, a missing message view makes the
        // exception report the resource name for dialog_action_message.
        val resourceName: String = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The caller's dismissal callback runs first, before the visibility flag is cleared and
        // before analytics is sent.
        this.onDismissed?.invoke()
        this.dialogTracker.setDialogVisible(false)
        if (!this.analyticsSent) {
            this.analyticsTracker.trackOverlay(
                this.analyticsOverlayData,
                DsiTechnicalEnvironment.HIDE
            )
        }
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onCreate reads this flag back to tell a recreated dialog from a fresh one.
        outState.putBoolean("already_existed", true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set true here and false in onDismiss, so the tracker follows the dialog from view
        // creation to dismissal.
        this.dialogTracker.setDialogVisible(true)
        this.binding.dialogActionTitle.setText(this.title)
        this.binding.dialogActionMessage.setText(this.message)
        this.binding.dialogActionLeft.setText(this.leftButtonText)
        // The click callback runs before dismiss, so onLeftClick fires ahead of onDismiss and its
        // onDismissed callback.
        this.binding.dialogActionLeft.setOnClickListener {
            onLeftClick?.invoke()
            dismiss()
        }
        this.binding.dialogActionRight.setText(this.rightButtonText)
        this.binding.dialogActionRight.setOnClickListener {
            onRightClick?.invoke()
            dismiss()
        }
        // The title is read back from the view after setText, so the overlay data carries the text
        // actually shown; the same object is reused for HIDE.
        this.analyticsOverlayData = AnalyticsOverlayData(
            ByteEscaper.screenInfo(this),
            PresentationStyle.ALERT,
            this.binding.dialogActionTitle.text.toString()
        )

        this.analyticsTracker.trackOverlay(this.analyticsOverlayData, DsiTechnicalEnvironment.SHOW)
    }

    public companion object Factory {
        public const val DEFAULT_BUTTON: Int = 0

        /**
         * Every argument has a default. The no-argument constructor is used and the private fields
         * are filled directly, so all values stay in this instance only.
         */
        public fun newInstance(
            title: String = "",
            message: String = "",
            leftButtonText: String = "",
            rightButtonText: String = "",
            category: OverlayInfo? = null,
            onLeftClick: (() -> Unit)? = null,
            onRightClick: (() -> Unit)? = null,
            onDismissed: (() -> Unit)? = null,
            cancelable: Boolean = true
        ): PrimaDualActionDialog {
            val builder: PrimaDualActionDialog = PrimaDualActionDialog()
            builder.title = title
            builder.message = message
            builder.leftButtonText = leftButtonText
            builder.rightButtonText = rightButtonText
            builder.onLeftClick = onLeftClick
            builder.onRightClick = onRightClick
            builder.cancelable = cancelable
            builder.onDismissed = onDismissed
            return builder
        }

        /** The same dialog without an overlay category; the confirming (right) button's action comes first, as the download cancel passes it. */
        public fun newInstanceWithoutTracking(
            title: String,
            message: String,
            leftButtonText: String,
            rightButtonText: String,
            onRightClick: (() -> Unit)?,
            onLeftClick: (() -> Unit)?,
            onDismissed: (() -> Unit)?,
            cancelable: Boolean
        ): PrimaDualActionDialog =
            newInstance(title, message, leftButtonText, rightButtonText, null, onLeftClick, onRightClick, onDismissed, cancelable)
    }
}
