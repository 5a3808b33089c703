package cz.obvano.profile

import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.core.AuthRemoteSource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** Job 11: a profile renamed in the editing form opened from the picker is kept on the server, and the form returns to the picker. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class EditProfileTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun aRenamedProfileShowsInThePicker() {
        val account: AuthRemoteSource = AccountScreens.signIn()
        val jana = runBlocking { account.getUserProfiles().data!!.single { it.name == "Jana" } }
        val activity = AccountScreens.open(R.navigation.nav_pick_profile)
        val nav = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
        AccountScreens.waitFor { AccountScreens.visibleTexts(activity.window.decorView).takeIf { "Jana" in it } }
        nav.navigate(R.id.nav_edit_profile, bundleOf("profile" to jana, "isFromRegistration" to false))
        val name = AccountScreens.waitFor { activity.findViewById<EditText>(R.id.name_input)?.takeIf { it.text.toString() == "Jana" } }!!

        name.setText("Janka")
        val save = activity.findViewById<View>(R.id.save_button)
        AccountScreens.waitFor { save.takeIf { it.isEnabled } }!!.performClick()

        assertEquals(R.id.whoIsWatchingFragment, AccountScreens.waitFor { nav.currentDestination?.id?.takeIf { it != R.id.editProfileFragment } })
        assertEquals("Janka", runBlocking { account.getUserProfiles().data!!.single { it.id == jana.id }.name })
    }
}
