/*
 * Runs the profile screens inside MainActivity against a stub server, driving them by taps, text
 * entry and back presses and reading the outcome back from the stub through the app's account
 * repository or raw RPC calls. Navigation is checked by the destination name that AppStart.settle
 * or tap return once the main looper has run, so most actions are followed by a settle before the
 * next view lookup. After signedInAsViewer, a launch settles on WhoIsWatchingFragment; other tests
 * begin from MainScreens.home. The consent notice and the rating dialog are checked through the
 * consent SDK and the fragment manager rather than through views.
 */
package cz.obvano.profile

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.ApiResult
import app.core.AppPreferences
import app.core.NavigationEvents
import app.core.RatingDialogFragment
import com.google.android.material.textfield.TextInputLayout
import cz.obvano.app.AppStart
import cz.obvano.app.MainScreens
import cz.obvano.core.ui.common.PinView
import cz.obvano.profile.AccountScreens.tap
import io.didomi.sdk.Didomi
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

/** From MainActivity: who is watching, the profile form, the password and PIN gates, profile detail and logout. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class ProfilesTest {
    /**
     * JUnit builds a new instance for each test method, so each test starts its own stub server
     * here and tearDown stops it.
     */
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun aProfileIsCreatedEditedBehindThePasswordAndDeleted() {
        // Signing in before the launch is why the start lands on the profile pick instead of the
        // welcome screen.
        MainScreens.signedInAsViewer()
        val activity = MainScreens.launch()
        assertEquals("WhoIsWatchingFragment", AppStart.settle(activity))

        // A new profile: the form, its avatar from the avatar picker.
        assertEquals("CreateProfileFragment", tap(activity, R.id.who_is_watching_add_adult))
        assertEquals("PickAvatarFragment", tap(activity, R.id.create_profile_image))
        // The first avatar child in the grid is clicked; the test does not depend on which avatar
        // it is.
        activity.findViewById<RecyclerView>(R.id.pick_avatar_rv).getChildAt(0).findViewById<View>(R.id.avatar).performClick()
        assertEquals("CreateProfileFragment", tap(activity, R.id.pick_avatar_btn))
        activity.findViewById<EditText>(R.id.name_input).setText("Kuba")
        field(activity, R.id.create_profile_birth_year).setText("1990")
        field(activity, R.id.create_profile_gender).setText(activity.getString(R.string.create_profile_gender_male))
        // Settling after the text changes lets the form take them in before save is tapped.
        AppStart.settle(activity)
        assertEquals("WhoIsWatchingFragment", tap(activity, R.id.save_button))
        // Sorted because only the names are compared, not the order the repository returns;
        // profiles() drops unnamed ones.
        assertEquals(listOf("Jana", "Kuba"), profiles().sorted())

        // Back leaves the edit mode, and its "Manage profiles" button shows again.
        tap(activity, R.id.who_is_watching_manage_profiles_btn)
        // No settle follows this back press, so the manage button must already be shown when the
        // dispatcher returns.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.findViewById<View>(R.id.who_is_watching_manage_profiles_btn).isShown)

        // Managing a profile asks the account's password: a wrong one is refused with the app's message.
        tap(activity, R.id.who_is_watching_manage_profiles_btn)
        assertEquals("PinPasswordFragment", pick(activity, "Kuba"))
        // The destination password() returns is ignored here; let only serves to read the input's
        // error after the wrong password was sent.
        assertEquals(activity.getString(R.string.pin_password_wrong), password(activity, "wrong").let {
            activity.findViewById<TextInputLayout>(R.id.pin_password_input).error?.toString()
        })
        // The right password goes on to the edit form of the picked profile.
        assertEquals("EditProfileFragment", password(activity, "Secret123"))
        activity.findViewById<EditText>(R.id.name_input).setText("Jakub")
        AppStart.settle(activity)
        assertEquals("WhoIsWatchingFragment", tap(activity, R.id.save_button))
        // The rename is read back from the stub: the old name is gone and the new one sorts first.
        assertEquals(listOf("Jakub", "Jana"), profiles().sorted())

        // Deleting it, confirmed in the dialog.
        pick(activity, "Jakub")
        assertEquals("EditProfileFragment", password(activity, "Secret123"))
        // Its "Privacy" row shows the consent notice (a choice made clears it first).
        Didomi.getInstance().setUserStatus(emptySet(), emptySet())
        tap(activity, R.id.create_profile_privacy)
        assertTrue(Didomi.getInstance().isNoticeVisible)
        tap(activity, R.id.create_profile_delete)
        // The delete confirmation is the latest dialog shown, and its middle action is the one
        // that confirms.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_action_middle).performClick()
        assertEquals("WhoIsWatchingFragment", AppStart.settle(activity))
        // No sort is needed because exactly one profile is left.
        assertEquals(listOf("Jana"), profiles())

        // The main profile's form shows its birth year and gender, and no "Age restriction" row.
        pick(activity, "Jana")
        assertEquals("EditProfileFragment", password(activity, "Secret123"))
        assertEquals("1990", field(activity, R.id.create_profile_birth_year).text.toString())
        assertEquals(activity.getString(R.string.create_profile_gender_female), field(activity, R.id.create_profile_gender).text.toString())
        // The check looks for the label's text among the texts of the whole window, not in one
        // row.
        assertFalse(AppStart.visibleTexts(activity.window.decorView).contains(activity.getString(R.string.create_profile_age_label)))
        // Still none on coming back from its PIN row's screen.
        assertEquals("CreatePinFragment", tap(activity, R.id.create_profile_pin))
        activity.onBackPressedDispatcher.onBackPressed()
        // Back from the PIN screen must return to the same edit form before the label is looked
        // for again.
        assertEquals("EditProfileFragment", AppStart.settle(activity))
        assertFalse(AppStart.visibleTexts(activity.window.decorView).contains(activity.getString(R.string.create_profile_age_label)))
    }

    @Test
    fun aPinLockedProfileAsksItsPin() {
        MainScreens.signedInAsViewer()
        // The token is the one the app stored at sign-in, so the raw RPC below changes the same
        // account the app reads.
        val token = GlobalContext.get().get<AppPreferences>().accessToken
        // The PIN is set on the stub before the launch, so the app finds the profile locked when
        // it first lists profiles.
        MainScreens.rpc("user.user.profile.update", """{"_accessToken":"$token","ulid":"01HQ0000000000000000000001","pin":"1234","updatePin":true}""")
        val activity = MainScreens.launch()
        assertEquals("WhoIsWatchingFragment", AppStart.settle(activity))

        // The locked profile asks its PIN in a dialog: a wrong one shows the PIN view's error, the right one goes home.
        assertEquals("WhoIsWatchingFragment", pick(activity, "Jana"))
        val pin = ShadowDialog.getLatestDialog().findViewById<PinView>(R.id.pinview)
        // A lambda is re-evaluated on each poll; it looks for a shown TextView anywhere in the
        // PinView's tree whose text equals the validation message.
        val error = { MainScreens.views(pin).any { it is TextView && it.isShown && it.text == activity.getString(R.string.pin_validation_error) } }
        // type() writes one digit into each EditText in the PinView's view order, so the string
        // needs at least as many characters as there are boxes.
        type(pin, "0000")
        // The wrong PIN's outcome comes later, so the test polls until the error shows, then
        // confirms the screen did not change.
        MainScreens.waitFor(activity) { error() }
        assertTrue(error())
        assertEquals("WhoIsWatchingFragment", AppStart.destination(activity))
        type(pin, "1234")
        // The right PIN's move to home also comes later, hence the poll before the final settle.
        MainScreens.waitFor(activity) { AppStart.destination(activity) == "HomepageFragment" }
        assertEquals("HomepageFragment", AppStart.settle(activity))
    }

    @Test
    fun profileDetailShowsItsHubAndLogoutReturnsToTheStart() {
        val activity = MainScreens.home()
        assertEquals("ProfileDetailFragment", tap(activity, R.id.avatar_iv))
        // Only the video-quality link's text is required among the visible texts; more string
        // resources can be added to the list.
        val links = listOf(R.string.profile_detail_video_quality).map { activity.getString(it) }
        assertTrue(AppStart.visibleTexts(activity.window.decorView).containsAll(links))

        // "Terms of use" opens the terms page in the browser.
        tap(activity, R.id.link_conditions)
        val terms = shadowOf(activity).nextStartedActivity
        // Comparing a pair checks the action and the URL in one assertion and shows both on
        // failure.
        assertEquals(Intent.ACTION_VIEW to "https://www.media-portal.example/podminky-uzivani", terms.action to terms.dataString)

        tap(activity, R.id.link_logout)
        // In the logout dialog the right-hand action is the one that confirms.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_action_right).performClick()
        MainScreens.waitFor(activity) { AppStart.destination(activity) == "WelcomeFragment" }
        assertEquals("WelcomeFragment", AppStart.settle(activity))
        // The next start stays signed out.
        MainScreens.close(activity)
        // Closing and launching again checks that the signed-out state is stored, not just held by
        // the running activity.
        assertEquals("WelcomeFragment", AppStart.settle(MainScreens.launch()))

        // The device's account is gone, and the stub no longer holds this device's slot.
        val prefs = GlobalContext.get().get<AppPreferences>()
        assertFalse(prefs.isLoggedIn)
        assertNull(prefs.refreshToken)
        val account = AccountScreens.account()
        runBlocking {
            assertTrue(account.authenticate("viewer@example.com", "Secret123", "Robolectric").result is ApiResult.Success)
            // Zero slots means logout freed this device's slot; the check relies on authenticate
            // itself taking no slot.
            assertEquals(0, account.getAllSlots().data!!.size)
        }
    }

    @Test
    fun eachAccountLinkOfProfileDetailOpensItsScreenOrAction() {
        val activity = MainScreens.home()
        // Each link starts again from profile detail through a navigation event, so the screen one
        // link opened does not affect the next.
        fun link(id: Int): String? {
            assertEquals("ProfileDetailFragment", AccountScreens.go(activity, NavigationEvents.Destination.ProfileDetail()))
            return tap(activity, id)
        }
        assertEquals("AccountDetailFragment", link(R.id.link_account_detail))
        // The account page has its 3 s to settle (focus) before the test leaves it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals("DeviceManagementFragment", link(R.id.link_device_management))
        assertEquals("PairNewTvFragment", link(R.id.link_tv_login))
        assertEquals("NielsenFragment", link(R.id.link_nielsen))

        // The help article in the device's browser, the app's notification settings in the system's.
        val browser = ComponentName("browser", "browser.Main")
        // Registering an activity with an https ACTION_VIEW filter gives the help link's intent
        // something to resolve to in Robolectric's package manager.
        shadowOf(activity.packageManager).addActivityIfNotPresent(browser)
        shadowOf(activity.packageManager).addIntentFilterForActivity(browser,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        link(R.id.link_support_help)
        link(R.id.link_notifications)
        // nextStartedActivity removes one intent per call and returns null when none are left, so
        // this drains every intent started so far, including ones from earlier links.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        assertTrue(started.toString(), started.any { it.action == Intent.ACTION_VIEW && it.dataString == "https://help.example/hc/cs/articles/115003923591" })
        assertTrue(started.toString(), started.any { it.action == "android.settings.APP_NOTIFICATION_SETTINGS" })

        // The consent notice (a choice made clears it first), then the app's rating prompt.
        Didomi.getInstance().setUserStatus(emptySet(), emptySet())
        link(R.id.link_gdpr)
        assertTrue(Didomi.getInstance().isNoticeVisible)
        link(R.id.link_rate_app)
        // The rating dialog shows up later, so the test polls by its fragment tag before checking
        // its type.
        MainScreens.waitFor(activity) { activity.supportFragmentManager.findFragmentByTag("rating_dialog") != null }
        assertTrue(activity.supportFragmentManager.findFragmentByTag("rating_dialog") is RatingDialogFragment)
    }

    /**
     * A TextInputLayout without an EditText makes the cast throw at once instead of passing null
     * on.
     */
    private fun field(activity: android.app.Activity, id: Int) = activity.findViewById<TextInputLayout>(id).editText as EditText

    /**
     * mapNotNull drops profiles whose name is null; the !! on data fails the test when the call
     * returned no data.
     */
    private fun profiles(): List<String> = runBlocking { AccountScreens.account().getUserProfiles().data!!.mapNotNull { it.name } }

    /** Taps the profile with this name on "who is watching". */
    private fun pick(activity: cz.obvano.app.ui.mainActivity.MainActivity, name: String): String? {
        val list = activity.findViewById<RecyclerView>(R.id.who_is_watching_rv)
        // first throws NoSuchElementException when no attached row has a TextView with that exact
        // name; only rows laid out as RecyclerView children are searched.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { MainScreens.views(it).any { v -> v is TextView && v.text.toString() == name } }
        row.findViewById<View>(R.id.avatar).performClick()
        return AppStart.settle(activity)
    }

    /**
     * Each box gets substring(i, i + 1), so a PinView with more boxes than digits throws
     * StringIndexOutOfBoundsException.
     */
    private fun type(pin: PinView, digits: String) =
        MainScreens.views(pin).filterIsInstance<EditText>().forEachIndexed { i, box -> box.setText(digits.substring(i, i + 1)) }

    /**
     * Returns the destination after continue is tapped; a wrong password leaves it on
     * PinPasswordFragment, the right one moves on to EditProfileFragment.
     */
    private fun password(activity: cz.obvano.app.ui.mainActivity.MainActivity, text: String): String? {
        activity.findViewById<EditText>(R.id.pin_password_input_ed).setText(text)
        return tap(activity, R.id.pin_password_continue_btn)
    }
}
