/*
 * Reacts to a chosen device slot by launching DeleteSlotContinuation for that slot in the view
 * model's scope, on the view model's IO dispatcher.
 */
package cz.obvano.profile.ui.deviceManagementFragment

import androidx.lifecycle.viewModelScope
import app.core.DeleteSlotContinuation
import app.core.LambdaBase
import cz.obvano.domain.model.DeviceSlot
import kotlinx.coroutines.launch

class DeviceSlotSelectedHandler(private val fragment: DeviceManagementFragment) : LambdaBase(1), Function1<DeviceSlot, Unit> {
  override fun invoke(slot: DeviceSlot) {
    val viewModel = fragment.viewModel
    // Whether the screen was opened from registration is passed on to the launched block together
    // with the slot.
    val isFromRegistration = fragment.args.isFromRegistration
    viewModel.viewModelScope.launch(
      viewModel.dispatchers.io(),
      block = DeleteSlotContinuation(viewModel, slot, isFromRegistration, null)
    )
  }
}
