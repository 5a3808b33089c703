package cz.obvano.profile

import android.widget.EditText
import android.view.View
import app.core.ApiResult
import app.core.NavigationEvents
import com.google.android.material.textfield.TextInputLayout
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** Jobs 15 and 16: the settings screens of the profile detail graph, against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class AccountSettingsTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun changePasswordSavesTheNewPassword() {
        val account = AccountScreens.signIn()
        val (activity, _) = AccountScreens.openAt(R.navigation.nav_bottom_navigation, R.id.changePasswordFragment)
        fun field(id: Int) = activity.findViewById<TextInputLayout>(id).editText as EditText
        AccountScreens.waitFor { activity.findViewById<View>(R.id.change_password_save) }
        field(R.id.change_password_current_password).setText("Secret123")
        field(R.id.change_password_new_password).setText("Secret456")
        val save = activity.findViewById<View>(R.id.change_password_save)
        AccountScreens.waitFor { save.isEnabled.takeIf { it } }
        save.performClick()

        // The stub takes the new password: signing in with it works, the old one is refused.
        assertEquals(true, AccountScreens.waitFor {
            runBlocking { account.authenticate("viewer@example.com", "Secret456", "Robolectric").result is ApiResult.Success }.takeIf { it }
        })
        assertTrue(runBlocking { account.authenticate("viewer@example.com", "Secret123", "Robolectric").result !is ApiResult.Success })
    }

    @Test
    fun nielsenOptOutOpensTheOptOutPage() {
        AccountScreens.signIn()
        AccountScreens.bindPickerNeeds()
        val (activity, _) = AccountScreens.openAt(R.navigation.nav_bottom_navigation, R.id.nielsenFragment)
        val events = GlobalContext.get().get<NavigationEvents>()
        val next = CompletableFuture.supplyAsync { runBlocking { events.eventFlow.first() } }
        activity.findViewById<View>(R.id.nielsen_btn).performClick()
        // The main activity's navigation (still out of the build) opens the covered web view it asks for.
        val request = AccountScreens.waitFor { next.getNow(null) }
        assertEquals(NavigationEvents.Destination.CoveredWebview(activity.getString(R.string.nielsen_url)), request?.navGraph)
    }
}
