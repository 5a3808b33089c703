/*
 * Packs the arguments of the PIN or password check into a navigation action: actionId picks the
 * destination and toBundle writes the four values under fixed string keys.
 */
package app.core

import android.os.Bundle
import cz.obvano.core.ui.pinPassword.Reason
import cz.obvano.core.utils.ForgottenPasswordSource
import cz.obvano.domain.model.ParentalScenario

/**
 * To the PIN / password check; closeOnSuccess closes the check once it passes.
 */
data class ActionToPinPassword(
    val reason: Reason,
    val source: ForgottenPasswordSource,
    val scenario: ParentalScenario,
    val closeOnSuccess: Boolean,
) : BundleConvertible {
    override val actionId: Int = R.id.action_to_pin_password

    override fun toBundle(): Bundle = Bundle().apply {
        // reason, source and scenario go in through putSerializable, so each of their types must
        // be Serializable.
        putSerializable("reason", reason)
        putSerializable("source", source)
        putSerializable("scenario", scenario)
        putBoolean("closeOnSuccess", closeOnSuccess)
    }
}
