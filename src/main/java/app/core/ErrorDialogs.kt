/*
 * Turns an ErrorType into user feedback. showDialog picks one when branch per type, reads the
 * title, message and button labels from context resources, and wraps the caller's lambdas in
 * per-type action objects. It then shows a PrimaryActionDialog or PrimaDualActionDialog on the
 * activity's support fragment manager, tagged from the error name. Several player and download
 * errors instead pass one string to showSnackbar on the window's decor view and then to showAlert,
 * which reports an ALERT overlay through navigator using navController. The activity and
 * navController fields are assigned from outside after construction and must be set before
 * showDialog runs. Nothing is shown, queued or called back while the activity is below STARTED or
 * its fragment manager is destroyed.
 */
package app.core

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavController

/**
 * context supplies every string resource read below, and navigator receives the overlay event from
 * showAlert. One instance can serve many errors, because each showDialog call builds fresh action
 * and dialog objects and keeps none of them in fields.
 */
class ErrorDialogs(
    val context: Context,
    val settings: NavigationEvents,
    val navigator: AnalyticsTracker2
) {

    /**
     * Created once, when the instance is built, from ScopeFactory with
     * DefaultDispatcher.dispatcher. It is public, so actions that receive this instance can reach
     * it.
     */
    val scope: CoroutineScope = ScopeFactory.create(DefaultDispatcher.dispatcher)
    /**
     * Must be assigned by the owner before any dialog can appear. showDialog checks isInitialized
     * and returns quietly when it is unset, so an error raised that early is dropped rather than
     * thrown.
     */
    lateinit var activity: FragmentActivity
    /**
     * Unlike activity, nothing checks this before use. showAlert reads it, so a snackbar-type
     * error that reaches showAlert before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    /**
     * action, secondaryAction and callback default to null and are forwarded exactly as given, so
     * a branch that needs one gets null when the caller leaves it out. Branches differ in which
     * lambda they use: MissingSlot takes only action, DownloadCancel takes secondaryAction and
     * callback, and the snackbar branches take none at all.
     */
    fun showDialog(
        error: ErrorType,
        action: (() -> Unit)? = null,
        secondaryAction: (() -> Unit)? = null,
        callback: (() -> Unit)? = null
    ) {
        // Dialogs are only shown while an attached activity is at least started.
        if (!::activity.isInitialized) return
        // STARTED or RESUMED passes this check. Once the activity has stopped and saved its state,
        // the fragment transaction inside show would fail, and a destroyed fragment manager cannot
        // take new fragments. In either case the error is dropped and no lambda runs.
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && !activity.supportFragmentManager.isDestroyed) {
            // Each branch builds its own strings and action objects, and Kotlin's when runs
            // exactly one branch, so one call shows at most one dialog. Tags are dialog_ plus
            // error.name: for an enum constant TvCodeExpired, the tag is dialog_TvCodeExpired. The
            // tag only labels the fragment, so two calls with the same error add two fragments
            // under the same tag.
            when (error) {
                // One-button dialog whose action receives this instance plus callback, so it can
                // reach activity, navController and the other public fields here.
                ErrorType.PairTvTooManyChanges -> {
                    val pairTooManyChangesAction: PairTooManyChangesAction =
                        PairTooManyChangesAction(this, callback)

                    val title: String =
                        context.getString(R.string.pair_new_tv_too_many_changes_title)
                    val message: String =
                        context.getString(R.string.pair_new_tv_too_many_changes_subtitle)
                    val confirmButton: String = context.getString(R.string.btn_ok)
                    val trackingInfo: OverlayInfo = OverlayInfo.TOO_MANY_CHANGES

                    val dialog: BaseDialogFragment =
                        PrimaryActionDialog.create(
                            title,
                            message,
                            confirmButton,
                            pairTooManyChangesAction,
                            trackingInfo
                        )

                    dialog.show(
                        activity.supportFragmentManager,
                        "dialog_" + error.name
                    )
                }

                // Shares the message string and TOO_MANY_CHANGES tracking with
                // PairTvTooManyChanges but has its own title. Its action receives only callback,
                // not this instance.
                ErrorType.RemoveDeviceTooManyChanges -> {
                    val removeDeviceAction: RemoveDeviceTooManyChangesAction =
                        RemoveDeviceTooManyChangesAction(callback)

                    val title: String =
                        context.getString(R.string.remove_device_too_many_changes_title)
                    val message: String =
                        context.getString(R.string.pair_new_tv_too_many_changes_subtitle)
                    val confirmButton: String = context.getString(R.string.btn_ok)
                    val trackingInfo: OverlayInfo = OverlayInfo.TOO_MANY_CHANGES

                    val dialog: BaseDialogFragment =
                        PrimaryActionDialog.create(
                            title,
                            message,
                            confirmButton,
                            removeDeviceAction,
                            trackingInfo
                        )

                    dialog.show(
                        activity.supportFragmentManager,
                        "dialog_" + error.name
                    )
                }

                // Same title, message and tracking as PairTvTooManyChanges. The button reads
                // device_management_title instead of OK, and the action gets this instance but no
                // callback, so the caller's callback is not forwarded from this branch.
                ErrorType.TooManyChangesManageDevices -> {
                    val openDeviceManagementAction: OpenDeviceManagementAction =
                        OpenDeviceManagementAction(this)

                    val title: String =
                        context.getString(R.string.pair_new_tv_too_many_changes_title)
                    val message: String =
                        context.getString(R.string.pair_new_tv_too_many_changes_subtitle)
                    val confirmButton: String =
                        context.getString(R.string.device_management_title)
                    val trackingInfo: OverlayInfo = OverlayInfo.TOO_MANY_CHANGES

                    val dialog: BaseDialogFragment =
                        PrimaryActionDialog.create(
                            title,
                            message,
                            confirmButton,
                            openDeviceManagementAction,
                            trackingInfo
                        )

                    dialog.show(
                        activity.supportFragmentManager,
                        "dialog_" + error.name
                    )
                }

                // Two-button dialog. The two action objects both receive callback, and only
                // manageAction also gets this instance.
                ErrorType.TooManyDevices -> {
                    val manageAction: TooManyDevicesManageAction =
                        TooManyDevicesManageAction(this, callback)
                    val closeAction: TooManyDevicesCloseAction =
                        TooManyDevicesCloseAction(callback)

                    val title: String =
                        context.getString(R.string.pair_new_tv_too_many_devices_title)
                    val message: String =
                        context.getString(R.string.pair_new_tv_too_many_devices_subtitle)
                    val closeButton: String = context.getString(R.string.btn_close)
                    val confirmButton: String =
                        context.getString(R.string.device_management_title)
                    val trackingInfo: OverlayInfo = OverlayInfo.TOO_MANY_DEVICES

                    // Argument order is title, message, the two labels, trackingInfo, then the two
                    // actions. Swapping either pair changes which label or action lands in which
                    // slot. cancelable is false here, as in most two-button branches.
                    val dialog: BaseDialogFragment =
                        PrimaDualActionDialog.newInstance(
                            title,
                            message,
                            closeButton,
                            confirmButton,
                            trackingInfo,
                            manageAction,
                            closeAction,
                            cancelable = false
                        )

                    dialog.show(
                        activity.supportFragmentManager,
                        "dialog_" + error.name
                    )
                }

                // Same strings, tracking and cancelable = false as TooManyDevices; only the
                // actions differ. The secondary one gets callback and secondaryAction, the dismiss
                // one only callback, and neither receives this instance.
                ErrorType.TooManyDevicesWithSecondaryAction -> {
                    val secondaryManageAction: TooManyDevicesSecondaryAction =
                        TooManyDevicesSecondaryAction(callback, secondaryAction)
                    val dismissAction: TooManyDevicesDismissAction =
                        TooManyDevicesDismissAction(callback)

                    val title: String =
                        context.getString(R.string.pair_new_tv_too_many_devices_title)
                    val message: String =
                        context.getString(R.string.pair_new_tv_too_many_devices_subtitle)
                    val closeButton: String = context.getString(R.string.btn_close)
                    val confirmButton: String =
                        context.getString(R.string.device_management_title)
                    val trackingInfo: OverlayInfo = OverlayInfo.TOO_MANY_DEVICES

                    val dialog: BaseDialogFragment =
                        PrimaDualActionDialog.newInstance(
                            title,
                            message,
                            closeButton,
                            confirmButton,
                            trackingInfo,
                            secondaryManageAction,
                            dismissAction,
                            cancelable = false
                        )

                    dialog.show(
                        activity.supportFragmentManager,
                        "dialog_" + error.name
                    )
                }

                // The only too-many-devices branch whose message uses
                // pair_new_device_too_many_devices_subtitle. Its title, button and
                // TOO_MANY_DEVICES tracking match the other too-many-devices dialogs.
                ErrorType.NewDeviceTooManyDevices -> {
                    val newDeviceAction: NewDeviceManageDevicesAction =
                        NewDeviceManageDevicesAction(this, callback)

                    val title: String =
                        context.getString(R.string.pair_new_tv_too_many_devices_title)
                    val message: String =
                        context.getString(R.string.pair_new_device_too_many_devices_subtitle)
                    val confirmButton: String =
                        context.getString(R.string.device_management_title)
                    val trackingInfo: OverlayInfo = OverlayInfo.TOO_MANY_DEVICES

                    // Single-button dialogs here all go through create with title,
                    // message, one button label, one action and tracking info, in that order.
                    val dialog: BaseDialogFragment =
                        PrimaryActionDialog.create(
                            title, message, confirmButton,
                            newDeviceAction, trackingInfo
                        )

                    dialog.show(
                        activity.supportFragmentManager,
                        "dialog_" + error.name
                    )
                }

                // Single-button form of TooManyDevices: identical title, message, button label and
                // tracking, but no close button. Its one action gets this instance and callback.
                ErrorType.TooManyDevicesManageDevices -> {
                    val manageDevicesAction: TooManyDevicesManageDevicesAction =
                        TooManyDevicesManageDevicesAction(this, callback)

                    val title: String =
                        context.getString(R.string.pair_new_tv_too_many_devices_title)
                    val message: String =
                        context.getString(R.string.pair_new_tv_too_many_devices_subtitle)
                    val confirmButton: String =
                        context.getString(R.string.device_management_title)
                    val trackingInfo: OverlayInfo = OverlayInfo.TOO_MANY_DEVICES

                    val dialog: BaseDialogFragment =
                        PrimaryActionDialog.create(
                            title,
                            message,
                            confirmButton,
                            manageDevicesAction,
                            trackingInfo
                        )

                    dialog.show(
                        activity.supportFragmentManager,
                        "dialog_" + error.name
                    )
                }

                // Tracked as INVALID_PAIR_CODE, with an OK button. The action receives only
                // callback, so it cannot reach the fields of this instance through a constructor
                // argument.
                ErrorType.InvalidTvCode -> {
                    val codeNotFoundAction: CodeNotFoundAction =
                        CodeNotFoundAction(callback)

                    val title: String =
                        context.getString(R.string.pair_new_tv_code_not_found_title)
                    val message: String =
                        context.getString(R.string.pair_new_tv_code_not_found_subtitle)
                    val confirmButton: String = context.getString(R.string.btn_ok)
                    val trackingInfo: OverlayInfo = OverlayInfo.INVALID_PAIR_CODE

                    val dialog: BaseDialogFragment =
                        PrimaryActionDialog.create(
                            title,
                            message,
                            confirmButton,
                            codeNotFoundAction,
                            trackingInfo
                        )

                    dialog.show(
                        activity.supportFragmentManager,
                        "dialog_" + error.name
                    )
                }

                // Tracked as PAIR_CODE_EXPIRED. Like InvalidTvCode, its action gets just callback
                // and the button is OK.
                ErrorType.TvCodeExpired -> {
                    val codeExpiredAction: CodeExpiredAction =
                        CodeExpiredAction(callback)

                    val title: String = context.getString(R.string.pair_new_tv_code_expired_title)
                    val message: String =
                        context.getString(R.string.pair_new_tv_code_expired_subtitle)
                    val confirmButton: String = context.getString(R.string.btn_ok)
                    val trackingInfo: OverlayInfo = OverlayInfo.PAIR_CODE_EXPIRED

                    val dialog: BaseDialogFragment =
                        PrimaryActionDialog.create(
                            title,
                            message,
                            confirmButton,
                            codeExpiredAction,
                            trackingInfo
                        )

                    dialog.show(
                        activity.supportFragmentManager,
                        "dialog_" + error.name
                    )
                }

                // A successful pairing goes through the same dialog path as the errors and is
                // tracked as TV_PAIR_SUCCESS. Its action gets this instance and callback.
                ErrorType.TvPairSuccess -> {
                    val pairSuccessAction: PairSuccessAction =
                        PairSuccessAction(this, callback)

                    val title: String = context.getString(R.string.pair_new_tv_success_title)
                    val message: String = context.getString(R.string.pair_new_tv_success_message)
                    val confirmButton: String = context.getString(R.string.btn_ok)
                    val trackingInfo: OverlayInfo = OverlayInfo.TV_PAIR_SUCCESS

                    val dialog: BaseDialogFragment =
                        PrimaryActionDialog.create(
                            title,
                            message,
                            confirmButton,
                            pairSuccessAction,
                            trackingInfo
                        )

                    dialog.show(
                        activity.supportFragmentManager,
                        "dialog_" + error.name
                    )
                }

                // Tracked as TV_PAIR_UNKNOWN_ERROR with an OK button. The action gets callback
                // only.
                ErrorType.TvPairUnknownError -> {
                    val unknownErrorAction: PairUnknownErrorAction =
                        PairUnknownErrorAction(callback)

                    val title: String =
                        context.getString(R.string.pair_new_tv_unknown_error_title)
                    val message: String =
                        context.getString(R.string.pair_new_tv_unknown_error_subtitle)
                    val confirmButton: String = context.getString(R.string.btn_ok)
                    val trackingInfo: OverlayInfo = OverlayInfo.TV_PAIR_UNKNOWN_ERROR

                    val dialog: BaseDialogFragment =
                        PrimaryActionDialog.create(
                            title,
                            message,
                            confirmButton,
                            unknownErrorAction,
                            trackingInfo
                        )

                    dialog.show(
                        activity.supportFragmentManager,
                        "dialog_" + error.name
                    )
                }

                // Snackbar-type branch. One string is passed first to showSnackbar with the decor
                // view, then to showAlert for tracking. No dialog or tag is created and none of
                // the three lambdas is touched, so a caller waiting on callback gets nothing from
                // this branch.
                ErrorType.LowMemory -> {
                    showSnackbar(
                        activity.window
                            .decorView, context.getString(R.string.player_error_low_memory)
                    )
                    // Runs after showSnackbar with the identical text, so the tracked alert text
                    // always equals the snackbar text. It depends on navController being set.
                    showAlert(
                        context.getString(R.string.player_error_low_memory)
                    )
                }

                // Same snackbar-then-alert pair as LowMemory, using the download error message for
                // both calls.
                ErrorType.DownloadError -> {
                    showSnackbar(
                        activity.window
                            .decorView, context.getString(R.string.player_error_download_error_message)
                    )
                    showAlert(
                        context.getString(R.string.player_error_download_error_message)
                    )
                }

                // Same snackbar-then-alert pair, using the unsupported-configuration message for
                // both calls.
                ErrorType.UnsupportedPlayerConfiguration -> {
                    showSnackbar(
                        activity.window
                            .decorView, context.getString(R.string.player_error_unsupported_config)
                    )
                    showAlert(
                        context.getString(R.string.player_error_unsupported_config)
                    )
                }

                // Two-button dialog with a cancel label and a go-to-settings label.
                // drmSettingsAction gets this instance and callback, while drmCancelAction gets
                // only callback.
                ErrorType.PlayerCannotValidateDRM -> {
                    val drmSettingsAction: DrmSettingsAction =
                        DrmSettingsAction(this, callback)
                    val drmCancelAction: DrmCancelAction =
                        DrmCancelAction(callback)

                    val title: String =
                        context.getString(R.string.player_errror_cannot_verify_drm_licence_title)
                    val message: String =
                        context.getString(R.string.player_errror_cannot_verify_drm_licence_message)
                    val cancelButton: String = context.getString(R.string.btn_cancel)
                    val confirmButton: String =
                        context.getString(R.string.player_errror_cannot_verify_drm_licence_go_to_settings)
                    val trackingInfo: OverlayInfo = OverlayInfo.CANNOT_VALIDATE_DRM

                    // Actions are passed settings first, cancel second, the same slot order
                    // TooManyDevices uses for manage and close. cancelable is false.
                    val dialog: BaseDialogFragment =
                        PrimaDualActionDialog.newInstance(
                            title,
                            message,
                            cancelButton,
                            confirmButton,
                            trackingInfo,
                            drmSettingsAction,
                            drmCancelAction,
                            cancelable = false
                        )

                    dialog.show(
                        activity.supportFragmentManager,
                        "dialog_" + error.name
                    )
                }

                // The settings action receives this instance but not callback, so only the dismiss
                // action forwards callback to the caller.
                ErrorType.PlayerMobileDataBan -> {
                    val mobileDataSettingsAction: MobileDataSettingsAction =
                        MobileDataSettingsAction(this)
                    val mobileDataBanDismissAction: MobileDataBanDismissAction =
                        MobileDataBanDismissAction(callback)

                    val title: String =
                        context.getString(R.string.player_error_mobile_data_ban_title)
                    val message: String =
                        context.getString(R.string.player_error_mobile_data_ban_message)
                    val cancelButton: String =
                        context.getString(R.string.player_error_mobile_data_ban_btn_1)
                    val confirmButton: String =
                        context.getString(R.string.player_error_mobile_data_ban_action)
                    val trackingInfo: OverlayInfo = OverlayInfo.BANNED_CELLULAR

                    // Passes cancelable = true, the only two-button branch here that names it
                    // true.
                    val dialog: BaseDialogFragment =
                        PrimaDualActionDialog.newInstance(
                            title,
                            message,
                            cancelButton,
                            confirmButton,
                            trackingInfo,
                            mobileDataSettingsAction,
                            mobileDataBanDismissAction,
                            cancelable = true
                        )

                    dialog.show(
                        activity.supportFragmentManager,
                        "dialog_" + error.name
                    )
                }

                // Same snackbar-then-alert pair, using the downloaded-or-downloading message.
                ErrorType.DownloadedOrDownloading -> {
                    showSnackbar(
                        activity.window
                            .decorView, context.getString(R.string.player_error_downloaded_or_downloading)
                    )
                    showAlert(
                        context.getString(R.string.player_error_downloaded_or_downloading)
                    )
                }

                // Same snackbar-then-alert pair, using the player SDK error message.
                ErrorType.PlayerSDKError -> {
                    showSnackbar(
                        activity.window
                            .decorView, context.getString(R.string.player_error_player_sdk_error)
                    )
                    showAlert(
                        context.getString(R.string.player_error_player_sdk_error)
                    )
                }

                // Uses the caller's action lambda rather than callback. When no action was passed,
                // MissingSlotLoginAction is built with null. The button label comes from
                // migration_error_go_to_login.
                ErrorType.MissingSlot -> {
                    val missingSlotLoginAction: MissingSlotLoginAction =
                        MissingSlotLoginAction(action)

                    val title: String =
                        context.getString(R.string.player_missing_slot_title)
                    val message: String =
                        context.getString(R.string.player_missing_slot_subtitle)
                    val confirmButton: String =
                        context.getString(R.string.migration_error_go_to_login)
                    val trackingInfo: OverlayInfo = OverlayInfo.MISSING_SLOT

                    val dialog: BaseDialogFragment =
                        PrimaryActionDialog.create(
                            title,
                            message,
                            confirmButton,
                            missingSlotLoginAction,
                            trackingInfo
                        )

                    dialog.show(
                        activity.supportFragmentManager,
                        "dialog_" + error.name
                    )
                }

                // Builds and shows the dialog in one expression, creating the action inline from
                // this instance and callback. The warning title is also used by RestrictedToWeb,
                // ProviderWrongUserMessage and BillingGoogleOutOfOrder.
                ErrorType.ExternalPlayerAccessTokenExpired -> {
                    val title: String = context.getString(R.string.warning)
                    val message: String =
                        context.getString(R.string.text_sdk_player_error_access_token)
                    val confirmButton: String = context.getString(R.string.btn_ok)
                    val trackingInfo: OverlayInfo = OverlayInfo.PLAYER_INVALID_ACCESS_TOKEN

                    PrimaryActionDialog.create(
                        title, message,
                        confirmButton, AccessTokenErrorAction(this, callback), trackingInfo
                    ).show(
                        activity.supportFragmentManager,
                        "dialog_" + error.name
                    )
                }

                // Same snackbar-then-alert pair, using the cannot-create-slot message.
                ErrorType.Player_CannotCreateSlot -> {
                    showSnackbar(
                        activity.window
                            .decorView, context.getString(R.string.player_error_cannot_create_slot)
                    )
                    showAlert(
                        context.getString(R.string.player_error_cannot_create_slot)
                    )
                }

                // The leave action gets callback. The continue action gets callback and action, so
                // within this branch the caller's action lambda is reachable only through the
                // continue action.
                ErrorType.AdultOnly -> {
                    val adultOnlyLeaveAction: AdultOnlyLeaveAction =
                        AdultOnlyLeaveAction(callback)
                    val adultOnlyContinueAction: AdultOnlyContinueAction =
                        AdultOnlyContinueAction(callback, action)

                    val title: String = context.getString(R.string.player_error_adult_only_title)
                    val message: String =
                        context.getString(R.string.player_error_adult_only_message)
                    val cancelButton: String = context.getString(R.string.btn_leave)
                    val confirmButton: String =
                        context.getString(R.string.player_error_adult_only_continue_btn)
                    val trackingInfo: OverlayInfo = OverlayInfo.ADULT_CONTENT

                    // Labels are leave then continue, and actions are passed leave first, continue
                    // second. cancelable is false.
                    val dialog: BaseDialogFragment =
                        PrimaDualActionDialog.newInstance(
                            title,
                            message,
                            cancelButton,
                            confirmButton,
                            trackingInfo,
                            adultOnlyLeaveAction,
                            adultOnlyContinueAction,
                            cancelable = false
                        )

                    dialog.show(
                        activity.supportFragmentManager,
                        "dialog_" + error.name
                    )
                }

                // The upgrade action gets only this instance, and the leave action gets only
                // callback, so callback is forwarded through the leave action alone.
                ErrorType.Subscription_NotEnough -> {
                    val subscriptionUpgradeAction: SubscriptionUpgradeAction =
                        SubscriptionUpgradeAction(this)
                    val subscriptionLeaveAction: SubscriptionLeaveAction =
                        SubscriptionLeaveAction(callback)

                    val title: String =
                        context.getString(R.string.error_subscription_too_low_title)
                    val message: String =
                        context.getString(R.string.error_subscription_too_low_subtitle)
                    val cancelButton: String = context.getString(R.string.btn_leave)
                    val confirmButton: String =
                        context.getString(R.string.error_subscription_too_low_btn)
                    val trackingInfo: OverlayInfo = OverlayInfo.SUBSCRIPTION_LEVEL_TOO_LOW

                    // Actions are passed leave first, upgrade second. cancelable is false, and
                    // tracking is SUBSCRIPTION_LEVEL_TOO_LOW.
                    val dialog: BaseDialogFragment =
                        PrimaDualActionDialog.newInstance(
                            title,
                            message,
                            cancelButton,
                            confirmButton,
                            trackingInfo,
                            subscriptionLeaveAction,
                            subscriptionUpgradeAction,
                            cancelable = false
                        )

                    dialog.show(
                        activity.supportFragmentManager,
                        "dialog_" + error.name
                    )
                }

                // The only branch that builds no OverlayInfo and passes three actions.
                // secondaryAction goes to CancelDownloadAction, the shared
                // KeepDownloadAction.INSTANCE fills the second slot, and callback goes to
                // CancelDownloadDismissAction.
                ErrorType.DownloadCancel -> {
                    val title: String =
                        context.getString(R.string.download_cancel_title)
                    val message: String =
                        context.getString(R.string.download_cancel_message)
                    val cancelButton: String =
                        context.getString(R.string.btn_cancel)
                    val confirmButton: String =
                        context.getString(R.string.download_cancel_action)

                    // newInstanceWithoutTracking takes the same leading title, message and two
                    // labels as newInstance, then the three actions and a final positional true.
                    val dialog: BaseDialogFragment =
                        PrimaDualActionDialog.newInstanceWithoutTracking(
                            title,
                            message,
                            cancelButton,
                            confirmButton,
                            CancelDownloadAction(secondaryAction),
                            KeepDownloadAction.INSTANCE,
                            CancelDownloadDismissAction(callback),
                            true
                        )

                    dialog.show(
                        activity.supportFragmentManager,
                        "dialog_" + error.name
                    )
                }

                // The body text is voucher_dialog_title, shown under the shared warning title with
                // an understood button. Tracked as RESTRICTED_TO_WEB, and the action gets this
                // instance and callback.
                ErrorType.RestrictedToWeb -> {
                    val restrictedToWebAction: RestrictedToWebAction =
                        RestrictedToWebAction(this, callback)

                    val title: String = context.getString(R.string.warning)
                    val message: String = context.getString(R.string.voucher_dialog_title)
                    val confirmButton: String =
                        context.getString(R.string.btn_understood)
                    val trackingInfo: OverlayInfo = OverlayInfo.RESTRICTED_TO_WEB

                    val dialog: BaseDialogFragment =
                        PrimaryActionDialog.create(
                            title, message,
                            confirmButton, restrictedToWebAction, trackingInfo
                        )

                    dialog.show(
                        activity.supportFragmentManager,
                        "dialog_" + error.name
                    )
                }

                // Uses the same warning title and understood button as RestrictedToWeb, with the
                // other-provider message. Tracked as WRONG_PROVIDER, and the action gets this
                // instance and callback.
                ErrorType.ProviderWrongUserMessage -> {
                    val wrongProviderAction: WrongProviderAction =
                        WrongProviderAction(this, callback)

                    val title: String = context.getString(R.string.warning)
                    val message: String =
                        context.getString(R.string.subscription_error_other_provider_title)
                    val confirmButton: String = context.getString(R.string.btn_understood)
                    val trackingInfo: OverlayInfo = OverlayInfo.WRONG_PROVIDER

                    val dialog: BaseDialogFragment =
                        PrimaryActionDialog.create(
                            title,
                            message,
                            confirmButton,
                            wrongProviderAction,
                            trackingInfo
                        )

                    dialog.show(
                        activity.supportFragmentManager,
                        "dialog_" + error.name
                    )
                }

                // Warning title with the billing message and an OK button. Tracked as
                // GOOGLE_OUT_OF_ORDER, and the action gets this instance and callback.
                ErrorType.BillingGoogleOutOfOrder -> {
                    val googleOutOfOrderAction: GoogleOutOfOrderAction =
                        GoogleOutOfOrderAction(this, callback)

                    val title: String = context.getString(R.string.warning)
                    val message: String =
                        context.getString(R.string.billing_google_out_of_order)
                    val confirmButton: String = context.getString(R.string.btn_ok)
                    val trackingInfo: OverlayInfo = OverlayInfo.GOOGLE_OUT_OF_ORDER

                    val dialog: BaseDialogFragment =
                        PrimaryActionDialog.create(
                            title,
                            message,
                            confirmButton,
                            googleOutOfOrderAction,
                            trackingInfo
                        )

                    dialog.show(
                        activity.supportFragmentManager,
                        "dialog_" + error.name
                    )
                }

                // Session expiry uses its own title and message with SESSION_EXPIRED tracking. The
                // action gets this instance and callback.
                ErrorType.AppLoggedOut -> {
                    val sessionExpiredAction: SessionExpiredAction =
                        SessionExpiredAction(this, callback)

                    val title: String = context.getString(R.string.session_expired_title)
                    val message: String = context.getString(R.string.session_expired_message)
                    val confirmButton: String = context.getString(R.string.btn_ok)
                    val trackingInfo: OverlayInfo = OverlayInfo.SESSION_EXPIRED

                    val dialog: BaseDialogFragment =
                        PrimaryActionDialog.create(
                            title,
                            message,
                            confirmButton,
                            sessionExpiredAction,
                            trackingInfo
                        )

                    dialog.show(
                        activity.supportFragmentManager,
                        "dialog_" + error.name
                    )
                }

                // The remaining type shows no dialog.
                else -> {}
            }
        }
    }

    /**
     * Builds no view; its only work is one trackOverlay call. It wraps navController, the ALERT
     * style and text into AnalyticsOverlayData and sends it with OverlayEvent.SHOW. Every snackbar
     * branch of showDialog calls it once with the same text. When called directly, no lifecycle
     * check applies, and navController must already be set.
     */
    fun showAlert(text: String) {
        navigator.trackOverlay(
            AnalyticsOverlayData(
                navController,
                PresentationStyle.ALERT,
                text
            ), OverlayEvent.SHOW
        )
    }
}
