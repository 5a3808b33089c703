/*
 * Turns each value emitted by a flow into error feedback on the main activity. Slot-limit errors
 * open an error dialog chosen by their slot name. The other listed ApiError types and null are
 * ignored. Any remaining error shows one text both as a snackbar on the activity's anchor view and
 * as an alert dialog.
 */
package app.core

import com.evnorix.ottplayer.cra.model.ErrorCode
import cz.obvano.app.ui.mainActivity.MainActivity
import kotlinx.coroutines.flow.FlowCollector

class MainEventCollector<T>(
    private val activity: MainActivity
): FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Every emitted value must be an ApiError or null, otherwise the cast throws
        // ClassCastException.
        when (val error = value as ApiError?) {
            is ApiError.GenericError -> {
            }
            is ApiError.BadRequestError -> {
            }
            is ApiError.EmailNotVerifiedError -> {
            }
            is ApiError.LimitChangesError -> {
            }
            is ApiError.LimitCountError -> {
            }
            is ApiError.SlotLimitError -> when(error.slotName?.let { ErrorCode.valueOf(it) }){
                // ErrorCode.valueOf throws IllegalArgumentException for a slot name that is not an
                // ErrorCode constant, while a null slot name falls to the else branch.
                ErrorCode.NO_SUBSCRIPTION ->
                    activity.mainViewModel.errorCodeMapper.errorHandler.showDialog(6)
                ErrorCode.INVALID_SUBSCRIPTION_PLAN ->
                    activity.mainViewModel.errorCodeMapper.errorHandler.showDialog(2)
                else ->
                    activity.mainViewModel.errorCodeMapper.errorHandler.showDialog(22)
            }
            is ApiError.CodedError -> {
            }
            null -> {}
            else -> {
                val message = error.message
                if (message != null) {
                    showSnackbar(
                        activity.binding.snackbarAnchor,
                        message,
                    )
                    activity.mainViewModel.errorDialogs.showAlert(message)
                } else {
                    // When both message and messageResId are null, nothing is shown.
                    error.messageResId?.let { m ->
                        showSnackbar(
                            activity.binding.snackbarAnchor,
                            activity.getString(m),
                        )
                        activity.mainViewModel.errorDialogs.showAlert(activity.getString(m))
                    }
                }
            }

        }

    }
}
