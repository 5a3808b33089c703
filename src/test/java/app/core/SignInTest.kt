package app.core

import com.squareup.moshi.Moshi
import cz.obvano.network.adapters.JsonRpcErrorAdapter
import java.lang.reflect.Proxy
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
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer

/** Sign-in through the account repository (AuthRepositoryImpl over AuthRemoteSourceImpl) against the stub server. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private lateinit var server: StubServer
    private lateinit var prefs: AppPreferences
    private lateinit var remote: AuthRemoteSourceImpl
    private lateinit var repository: AuthRemoteSource

    @Before
    fun setUp() {
        server = StubServer.start()
        // The app (CleevioApp) has started Koin with its preferences; the network wrappers post errors to a NetworkProvider.
        prefs = GlobalContext.get().get()
        val moshi = Moshi.Builder().add(uu4.FACTORY).add(JsonRpcErrorAdapter()).build()
        fun <T> api(base: String, type: Class<T>): T = Retrofit.Builder().baseUrl(BackendHosts.rewrite(base))
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(type)
        remote = AuthRemoteSourceImpl(
            RuntimeEnvironment.getApplication(),
            api("https://gateway-api.prod.example/json-rpc/", JsonRpcApi::class.java),
            api("https://analytics.media.example/mobile/", AnalyticsApi::class.java),
            api("https://api.backend.example/api/v1/", PaymentApi::class.java),
            prefs
        )
        repository = AuthRepositoryImpl(remote, unused(), unused(), unused(), prefs)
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
    }

    @Test
    fun aWrongPasswordIsRefused() = runBlocking {
        val result = repository.authenticate("viewer@example.com", "Wrong123", "Robolectric")

        assertTrue(result.result is ApiResult.Error)
        assertEquals("invalid credentials", result.error!!.message)
        assertNull(prefs.accessToken)
    }

    /** The repository's collaborators that sign-in does not touch (content cache, downloads, local account store). */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        throw AssertionError("sign-in does not use ${T::class.simpleName}.${m.name}")
    } as T
}
