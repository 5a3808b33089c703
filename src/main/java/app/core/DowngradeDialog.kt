/*
 * Shows a dialog comparing the current and the new subscription, with continue, cancel and, for
 * the free tier only, go-to-light buttons. Callers set the subscriptions, the price text and the
 * callbacks as properties before the dialog is shown. The alias properties read and write the same
 * fields, and the click setters can wrap an action so that it also dismisses. onViewCreated fills
 * the texts, wires the buttons and, when an overlay name is set, sends a SHOW analytics event that
 * onDismiss later pairs with HIDE. A recreated instance dismisses itself, because the only thing
 * put into the saved state is a marker flag.
 */
package app.core

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cz.obvano.R
import cz.obvano.databinding.DialogDowngradeBinding
import cz.obvano.domain.model.SubscriptionInfo
import org.koin.core.component.inject

class DowngradeDialog : BaseDialogFragment() {

    private lateinit var binding: DialogDowngradeBinding
    private lateinit var analyticsOverlayData: AnalyticsOverlayData
    var currentSubscription: SubscriptionInfo? = null
    var newSubscription: SubscriptionInfo? = null
    var priceText = ""
    /**
     * This is read only in onCreateView, where it becomes isCancelable, so changing it later has
     * no effect. Its JVM setter is renamed so that it does not clash with DialogFragment's own
     * setCancelable.
     */
    @set:JvmName("setCancelableFlag")
    var cancelable = true
    var overlayInfo: OverlayInfo? = null

    var onContinueAction: (() -> Unit)? = null
    var onCancelAction: (() -> Unit)? = null
    var onGoToLightAction: (() -> Unit)? = null
    var onDismissAction: (() -> Unit)? = null

    // The names the upsell's plan tap sets these by.
    var overlay: OverlayInfo? by this::overlayInfo
    var targetSubscription: SubscriptionInfo? by this::newSubscription
    /** The subscription the downgrade changes. */
    var subscriptionId: String? = null
    /** Whether a button closes the dialog after its action. */
    var dismissOnAction = false
    /**
     * A null write is stored as an empty string, so the getter never returns null.
     */
    var description: String?
        get() = priceText
        set(value) { priceText = value.orEmpty() }
    /**
     * The getter returns the wrapped lambda, not the one that was set. dismissOnAction is checked
     * at click time, so it can be set before or after this. Setting null clears the action.
     */
    var onConfirmClick: (() -> Unit)?
        get() = onContinueAction
        set(value) { onContinueAction = value?.let { action -> { action(); if (dismissOnAction) dismiss() } } }
    var onCancelClick: (() -> Unit)?
        get() = onCancelAction
        set(value) { onCancelAction = value?.let { action -> { action(); if (dismissOnAction) dismiss() } } }
    var onSecondaryClick: (() -> Unit)?
        get() = onGoToLightAction
        set(value) { onGoToLightAction = value?.let { action -> { action(); if (dismissOnAction) dismiss() } } }

    private val analytics: AnalyticsTracker by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is set only in onSaveInstanceState. A fragment recreated from saved state comes
        // back with its subscriptions and callbacks at their defaults, so it closes instead of
        // showing empty data.
        if (savedInstanceState?.getBoolean("already_existed", false) == true) {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogDowngradeBinding.inflate(inflater, container, false)
        dialogContainer = binding.root
        isCancelable = cancelable

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissAction?.invoke()

        // This field is set only when an overlay name existed in onViewCreated. The check avoids
        // an uninitialized-property error and sends HIDE only after a matching SHOW.
        if (::analyticsOverlayData.isInitialized) {
            analytics.overlayEvent(analyticsOverlayData, OverlayEvent.HIDE)
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("already_existed", true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            currentTitleValue.text =
                getString(R.string.downgrade_dialog_current_tarif_value, currentSubscription?.level?.name, currentSubscription?.currentPrice.toString())
            // The free tier gets its own string in place of the level name and price.
            newTitleValue.text = if (newSubscription?.level == SubscriptionTier.FREE) getString(R.string.downgrade_dialog_current_tarif_free) else
                getString(R.string.downgrade_dialog_current_tarif_value, newSubscription?.level?.name, newSubscription?.currentPrice.toString())

            newTarifStart.text =
                getString(R.string.downgrade_dialog_start, newSubscription?.level?.name, priceText)

            // Only this branch makes the button visible; otherwise it keeps the visibility set in
            // the layout.
            if (newSubscription?.level == SubscriptionTier.FREE) goToLight.visibility = View.VISIBLE

            // The listeners read the callback properties when clicked, so callbacks assigned after
            // the view is created still run.
            goToLight.setOnClickListener {
                onGoToLightAction?.invoke()
            }
            dialogContinue.setOnClickListener {
                onContinueAction?.invoke()
            }
            dialogCancel.setOnClickListener { onCancelAction?.invoke() }
        }

        val navController = ByteEscaper.findNavController(this)
        val overlayName = overlayInfo?.overlayName
        if (overlayName != null) {
            analyticsOverlayData = AnalyticsOverlayData(
                navController,
                overlayType = PresentationStyle.ALERT,
                overlayName = overlayName
            )
            analytics.overlayEvent(analyticsOverlayData, OverlayEvent.SHOW)
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
