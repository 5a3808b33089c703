package cz.obvano.profile

import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** Job 11: a profile made in the form opened from the picker (its avatar picked in the avatar picker) is created on the server and the picker shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class CreateProfileTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun aProfileMadeInTheFormShowsInThePicker() {
        AccountScreens.signIn()
        val activity = AccountScreens.open(R.navigation.nav_pick_profile)
        val nav = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
        AccountScreens.waitFor { AccountScreens.visibleTexts(activity.window.decorView).takeIf { "Jana" in it } }
        activity.findViewById<View>(R.id.who_is_watching_add_adult).performClick()
        assertEquals(R.id.createProfileFragment, AccountScreens.waitFor { nav.currentDestination?.id?.takeIf { it == R.id.createProfileFragment } })

        activity.findViewById<View>(R.id.create_profile_image).performClick()
        AccountScreens.waitFor { nav.currentDestination?.id?.takeIf { it == R.id.pickAvatarFragment } }
        val avatars = AccountScreens.waitFor { activity.findViewById<RecyclerView>(R.id.pick_avatar_rv)?.takeIf { it.childCount > 0 } }!!
        avatars.getChildAt(0).findViewById<View>(R.id.avatar).performClick()
        activity.findViewById<View>(R.id.pick_avatar_btn).performClick()
        AccountScreens.waitFor { nav.currentDestination?.id?.takeIf { it == R.id.createProfileFragment } }

        fun field(id: Int) = activity.findViewById<TextInputLayout>(id).editText as EditText
        activity.findViewById<EditText>(R.id.name_input).setText("Kuba")
        field(R.id.create_profile_birth_year).setText("1990")
        field(R.id.create_profile_gender).setText(activity.getString(R.string.create_profile_gender_male))
        val save = activity.findViewById<View>(R.id.save_button)
        AccountScreens.waitFor { save.takeIf { it.isEnabled } }
        save.performClick()

        assertEquals(R.id.whoIsWatchingFragment, AccountScreens.waitFor { nav.currentDestination?.id?.takeIf { it != R.id.createProfileFragment } })
        val texts = AccountScreens.waitFor { AccountScreens.visibleTexts(activity.window.decorView).takeIf { "Kuba" in it } }
        assertEquals(listOf("Kuba"), texts?.filter { it == "Kuba" })
    }
}
