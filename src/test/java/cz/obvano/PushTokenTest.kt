package cz.obvano

import app.core.ApiResult
import app.core.AppPreferences
import app.core.AuthRemoteSource
import app.core.AuthRepository
import app.core.NotificationTokenSyncTask
import app.core.ThemeManager
import app.core.TokenSource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * A new push token as FirebaseMessagingService.onNewToken hands it on: for the
 * signed-in profile NotificationTokenSyncTask finds it new, ThemeManager registers it on the stub
 * (notifications.firebase.registerDevice) and it is kept; the same token again is not sent.
 */
@RunWith(RobolectricTestRunner::class)
class PushTokenTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun aNewTokenIsRegisteredOnceForTheSignedInProfile() = runBlocking {
        val prefs = GlobalContext.get().get<AppPreferences>()
        // The app's account repository; the profile chosen after sign-in is kept in its local store.
        val account = GlobalContext.get().get<AuthRemoteSource>()
        account.authenticate("viewer@example.com", "Secret123", "Robolectric")
        account.saveProfileLocally(account.getUserProfiles().data!!.first())
        val sync = NotificationTokenSyncTask(prefs, GlobalContext.get().get<TokenSource>())
        val store = ThemeManager(account)

        val userId = AuthRepository(account).fetch()!!.userId
        assertTrue(sync.doWork("push-token-1")!!.isSuccessful)
        assertTrue(store.updateToken(userId, "push-token-1").result is ApiResult.Success)
        assertEquals("push-token-1", prefs.notificationToken)

        assertFalse(sync.doWork("push-token-1")!!.isSuccessful)
    }
}
