/*
 * Rebuilds the forgotten-password screen's navigation arguments from a Bundle: the single
 * argument, scenario, is optional and falls back to Scenario.NONE.
 */
package app

import android.os.Bundle
import androidx.navigation.NavArgs
import cz.obvano.domain.model.Scenario

data class ForgottenPasswordFragmentArgs(
    val scenario: Scenario = Scenario.NONE,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForgottenPasswordFragmentArgs {
            // Parcelable arguments unmarshal with the app class loader.
            bundle.setClassLoader(ForgottenPasswordFragmentArgs::class.java.classLoader)
            // A missing key gives Scenario.NONE, but a key that is present with a null value
            // throws instead of defaulting.
            val __scenario: Scenario = if (bundle.containsKey("scenario")) (bundle.get("scenario") as Scenario?)
                    ?: throw IllegalArgumentException("Argument \"scenario\" is marked as non-null but was passed a null value.") else Scenario.NONE
            return ForgottenPasswordFragmentArgs(__scenario)
        }
    }
}
