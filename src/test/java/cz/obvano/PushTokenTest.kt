package cz.obvano

import app.core.AnalyticsApi
import app.core.ApiResult
import app.core.AppPreferences
import app.core.AuthRemoteSource
import app.core.AuthRemoteSourceImpl
import app.core.AuthRepository
import app.core.AuthRepositoryImpl
import app.core.BackendHosts
import app.core.JsonRpcApi
import app.core.NotificationTokenSyncTask
import app.core.PaymentApi
import app.core.ThemeManager
import app.core.TokenSource
import app.core.toUserProfile
import app.core.uu4
import com.squareup.moshi.Moshi
import cz.obvano.network.adapters.JsonRpcErrorAdapter
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer

/**
 * A new push token as FirebaseMessagingService.onNewToken hands it on (the service waits for MainActivity): for the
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
        val moshi = Moshi.Builder().add(uu4.FACTORY).add(JsonRpcErrorAdapter()).build()
        fun <T> api(base: String, type: Class<T>): T = Retrofit.Builder().baseUrl(BackendHosts.rewrite(base))
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(type)
        val remote = AuthRemoteSourceImpl(
            RuntimeEnvironment.getApplication(), api("https://gateway-api.prod.example/json-rpc/", JsonRpcApi::class.java),
            api("https://analytics.media.example/mobile/", AnalyticsApi::class.java),
            api("https://api.backend.example/api/v1/", PaymentApi::class.java), prefs
        )
        val account = AuthRepositoryImpl(remote, unused(), unused(), unused(), prefs)
        account.authenticate("viewer@example.com", "Secret123", "Robolectric")
        val profile = remote.getAllProfiles().data!!.result!!.data!!.first().toUserProfile()
        val current = Proxy.newProxyInstance(AuthRemoteSource::class.java.classLoader, arrayOf(AuthRemoteSource::class.java)) { _, m, _ ->
            if (m.name == "getCurrentProfile") profile else throw AssertionError("onNewToken does not use ${m.name}")
        } as AuthRemoteSource
        val sync = NotificationTokenSyncTask(prefs, GlobalContext.get().get<TokenSource>())
        val store = ThemeManager(account)

        val userId = AuthRepository(current).fetch()!!.userId
        assertTrue(sync.doWork("push-token-1")!!.isSuccessful)
        assertTrue(store.updateToken(userId, "push-token-1").result is ApiResult.Success)
        assertEquals("push-token-1", prefs.notificationToken)

        assertFalse(sync.doWork("push-token-1")!!.isSuccessful)
    }

    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        throw AssertionError("onNewToken does not use ${T::class.simpleName}.${m.name}")
    } as T
}
