package app.core

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** Sign-in through the account repository (AuthRepositoryImpl over AuthRemoteSourceImpl) against the stub server. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private lateinit var server: StubServer
    private lateinit var prefs: AppPreferences
    private lateinit var repository: AuthRemoteSource

    @Before
    fun setUp() {
        server = StubServer.start()
        // The app (CleevioApp) has started Koin with its preferences; the network wrappers post errors to a NetworkProvider.
        prefs = GlobalContext.get().get()
        // The app's account repository: AuthRepositoryImpl over AuthRemoteSourceImpl and its local store.
        repository = GlobalContext.get().get()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun signInStoresTheSession() = runBlocking {
        val result = repository.authenticate("viewer@example.com", "Secret123", "Robolectric")

        assertTrue(result.result is ApiResult.Success)
        assertEquals(result.data!!.accessToken, prefs.accessToken)
        assertNotNull(prefs.refreshToken)
        assertTrue(prefs.accessTokenExpiresIn!! > 0)
        assertNotNull(repository.getSessionId())
        // The account's user and subscription, fetched after sign-in, are kept in the local store.
        assertTrue(repository.fetchConfig().first.result is ApiResult.Success)
        assertEquals("viewer@example.com", GlobalContext.get().get<AuthRepository2>().getCachedUser()!!.email)
        assertNotNull(repository.observeSubscription().first()!!.currentSubscription.subscriptionItemType)
    }

    @Test
    fun aWrongPasswordIsRefused() = runBlocking {
        val result = repository.authenticate("viewer@example.com", "Wrong123", "Robolectric")

        assertTrue(result.result is ApiResult.Error)
        assertEquals("invalid credentials", result.error!!.message)
        assertNull(prefs.accessToken)
    }
}
