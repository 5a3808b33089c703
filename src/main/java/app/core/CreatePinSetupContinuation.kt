/*
 * Chooses PIN_CHANGE when safeArgs.isChangingPin is set and PIN_CREATE otherwise. It then emits a
 * parental PIN request and, after suspending for 100 ms, a move to PIN creation for the same
 * scenario.
 */
package app.core

import cz.obvano.core.ui.createPin.CreatePinFragment
import cz.obvano.domain.model.ParentalScenario
import kotlinx.coroutines.delay

/**
 * Handles parental PIN creation and editing. (PIN_CREATE, PIN_CHANGE)
 */
suspend fun CreatePinFragment.runSetupUi() {
    if (!safeArgs.isChangingPin) {
        viewModel.pinEvents.parentalPinRequest(ParentalScenario.PIN_CREATE)
        delay(100L)
        viewModel.pinEvents.moveToCreatePin(ParentalScenario.PIN_CREATE)
    } else {
        viewModel.pinEvents.parentalPinRequest(ParentalScenario.PIN_CHANGE)
        delay(100L)
        viewModel.pinEvents.moveToCreatePin(ParentalScenario.PIN_CHANGE)
    }
}
