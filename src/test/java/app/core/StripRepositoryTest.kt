package app.core

import com.squareup.moshi.Moshi
import cz.obvano.network.adapters.JsonRpcErrorAdapter
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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

/** The home layout's strips through StripRepositoryImpl over StripRemoteSourceImpl against the stub server. */
@RunWith(RobolectricTestRunner::class)
class StripRepositoryTest {
    private lateinit var server: StubServer
    private lateinit var repository: StripRepository

    @Before
    fun setUp() {
        server = StubServer.start()
        // The app (CleevioApp) has started Koin with its preferences; the network wrappers post errors to a NetworkProvider.
        val prefs = GlobalContext.get().get<AppPreferences>()
        val moshi = Moshi.Builder().add(uu4.FACTORY).add(JsonRpcErrorAdapter()).build()
        val api = Retrofit.Builder().baseUrl(BackendHosts.rewrite("https://gateway-api.prod.broadcaster.example/json-rpc/"))
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(ContentApi::class.java)
        val context = RuntimeEnvironment.getApplication()
        val account = unused<AuthRemoteSource>()
        repository = StripRepositoryImpl(
            context, StripRemoteSourceImpl(context, api, api), account, prefs, AgeRatingUseCase(account), AuthRepository(account)
        )
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun homeLayoutGivesItsStripsInOrderWithTheUpsellForTheFreeTier() = runBlocking {
        val result = repository.fetchStrips("homepage")

        assertTrue(result.status is ApiResult.Success)
        assertEquals(
            listOf("Go premium", "New releases", "Continue watching", "For you", "Live TV", "Genres", "Today on TV"),
            result.data!!.map { it.title }
        )
    }

    @Test
    fun anUnknownPageIsAnErrorWithTheServersMessage() = runBlocking {
        val result = repository.fetchStrips("no-such-page")

        assertTrue(result.status is ApiResult.Error)
        assertNull(result.data)
        assertEquals("no such page no-such-page", result.error!!.message)
    }

    /** The account side, which loading a layout does not touch. */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        throw AssertionError("layouts do not use ${T::class.simpleName}.${m.name}")
    } as T
}
