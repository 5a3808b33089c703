package cz.obvano.profile

import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** Job 12: the password gate opened from the profile picker refuses a wrong password and lets the right one back to the picker; PIN creation hands its four digits back. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class PinPasswordTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun wrongPasswordIsRefusedAndTheRightOneReturns() {
        AccountScreens.signIn()
        val activity = AccountScreens.open(R.navigation.nav_pick_profile)
        val nav = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
        AccountScreens.waitFor { nav.currentDestination?.id?.takeIf { it == R.id.whoIsWatchingFragment } }
        nav.navigate(R.id.proceed_to_pin_password)
        assertEquals(R.id.pinPasswordFragment, AccountScreens.waitFor { nav.currentDestination?.id })

        fun submit(password: String) {
            activity.findViewById<EditText>(R.id.pin_password_input_ed).setText(password)
            activity.findViewById<android.view.View>(R.id.pin_password_continue_btn).performClick()
        }
        submit("wrong")
        val input = activity.findViewById<TextInputLayout>(R.id.pin_password_input)
        assertEquals(activity.getString(R.string.pin_password_wrong), AccountScreens.waitFor { input.error?.toString() })

        submit("Secret123")
        assertEquals(R.id.whoIsWatchingFragment, AccountScreens.waitFor { nav.currentDestination?.id?.takeIf { it != R.id.pinPasswordFragment } })
    }

    @Test
    fun createPinHandsTheFourDigitsBack() {
        val (activity, nav) = AccountScreens.openAt(R.navigation.nav_pick_profile, R.id.createPinFragment)
        var pin: String? = null
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        host.childFragmentManager.setFragmentResultListener("create_pin_result", activity) { _, result -> pin = result.getString("create_pin_result") }
        val boxes = AccountScreens.waitFor { digits(activity.findViewById(R.id.pinview)).takeIf { it.size == 4 } }!!

        "2468".forEachIndexed { i, digit -> boxes[i].setText(digit.toString()); AccountScreens.waitFor { true } }

        assertEquals("2468", AccountScreens.waitFor { pin })
        assertEquals(null, nav.currentDestination?.id?.takeIf { it == R.id.createPinFragment })
    }

    private fun digits(view: android.view.View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { digits(view.getChildAt(it)) }
        else -> emptyList()
    }
}
