/*
 * Dialog fragment with a title, a message, an optional icon and one action button. Its texts,
 * callback, cancelability and icon are set by the companion factory before it is shown.
 * onCreateView binds the views, and onViewCreated fills them, reports the overlay to analytics and
 * marks a dialog as shown; onDismiss clears that mark. A fragment restored from saved state
 * dismisses itself at once, because its texts and callback live only in fields that the bundle
 * doesn't carry.
 */
package app.core

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import org.koin.android.ext.android.inject

class PrimaryActionDialog : BaseDialogFragment() {

    private lateinit var binding: DialogPrimaryActionBinding
    private lateinit var analyticsOverlayData: AnalyticsOverlayData
    private var title: String? = ""
    private var message: String? = ""
    private var actionLabel: String? = ""
    /**
     * Runs when the button is pressed, before the dialog is dismissed; by default it does nothing.
     */
    private var onActionPressed: () -> Unit = {}
    private var cancelable = true
    private var iconRes: Int? = null

    private val analytics: AnalyticsTracker2 by inject()
    private val analyticsLogger: Tracker by inject()

    companion object DialogFactory {
        fun create(title: String?, message: String?, actionLabel: String?, onActionPressed: () -> Unit, dialogType: OverlayInfo, cancelable: Boolean = true, iconRes: Int? = null): PrimaryActionDialog {
            return PrimaryActionDialog().also {
                it.title = title
                it.message = message
                it.actionLabel = actionLabel
                it.onActionPressed = onActionPressed
                it.cancelable = cancelable
                it.iconRes = iconRes
            }
        }

        fun create(title: String?, message: String?, actionLabel: String?, onActionPressed: () -> Unit, dialogType: OverlayInfo, flags: Int): PrimaryActionDialog {
            // Only bit 0b100000 of flags decides cancelability. For example, flags 0x20 or 0x21
            // give a cancelable dialog and 0x01 gives a non-cancelable one. No icon is set.
            return create(title, message, actionLabel, onActionPressed, dialogType, (flags and CANCELABLE_FLAG) != 0, null)
        }

        /** A cancelable dialog without an icon whose one button runs navigationModel. */
        fun createWithDefaults(title: String?, message: String?, actionLabel: String?, navigationModel: () -> Unit, overlayInfo: OverlayInfo): PrimaryActionDialog =
            create(title, message, actionLabel, navigationModel, overlayInfo)

        // Bit of flags that makes the dialog cancelable
        private const val CANCELABLE_FLAG =
            0b100000
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onSaveInstanceState writes this flag, so it is present only on a recreated fragment,
        // whose fields are back at their defaults.
        if (savedInstanceState?.getBoolean("already_existed", false) == true) {
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.dialog_prima_action, container, false)
        val layout = rootView as ConstraintLayout
        // Binds the child views; a missing one fails with its resource name
        var viewId = R.id.dialog_action
        // viewId is updated before each lookup, so after a failed lookup it still names the
        // missing view.
        val actionButton = ViewBindings.findChildViewById(rootView, viewId) as MaterialButton?
        if (actionButton != null) {
            viewId = R.id.dialog_action_message
            val messageView = ViewBindings.findChildViewById(rootView, viewId) as TextView?
            if (messageView != null) {
                viewId = R.id.dialog_action_title
                val titleView = ViewBindings.findChildViewById(rootView, viewId) as TextView?
                if (titleView != null) {
                    viewId = R.id.icon
                    val iconView = ViewBindings.findChildViewById(rootView, viewId) as ImageView?
                    if (iconView != null) {
                        // The root ConstraintLayout fills both layout slots of the binding.
                        binding = DialogPrimaryActionBinding(iconView, messageView, titleView, layout, layout, actionButton)
                        dialogContainer = binding.root

                        binding.run {
                            // Applies the cancelability given to the factory when the view is
                            // created.
                            setCancelable(cancelable)
                            return root
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with viewId holding that view's ID.
        val resourceName = rootView.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears the mark that onViewCreated sets with setDialogShown(true).
        analyticsLogger.setDialogShown(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("already_existed", true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsLogger.setDialogShown(true)
        binding.dialogActionTitle.text = title
        binding.dialogActionMessage.text = message
        binding.dialogAction.text = actionLabel
        // The icon is shown only when the factory received an iconRes.
        binding.icon.visibility = if (iconRes == null) View.GONE else View.VISIBLE
        iconRes?.let {
            binding.icon.setImageResource(it)
        }
        // The callback runs first, and the dialog closes after it returns.
        binding.dialogAction.setOnClickListener {
            onActionPressed.invoke()
            dismiss()
        }
        // Built after the texts are set, so overlayName is the title as displayed.
        analyticsOverlayData = AnalyticsOverlayData(
            navController = NavHostFragment.findNavController(this),
            overlayType = PresentationStyle.ALERT,
            overlayName = binding.dialogActionTitle.text.toString(),
        )
        analytics.trackOverlay(analyticsOverlayData, OverlayEvent.SHOW)
    }
}
