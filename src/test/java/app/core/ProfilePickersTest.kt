package app.core

import com.squareup.moshi.Moshi
import cz.obvano.domain.model.AgeRatingSlug
import cz.obvano.network.adapters.JsonRpcErrorAdapter
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer

/** The profile form's age-rating picker (AgeRatingViewModel over the account repository) against the stub server. */
@RunWith(RobolectricTestRunner::class)
class ProfilePickersTest {
    private lateinit var server: StubServer
    private lateinit var repository: AuthRemoteSource

    @Before
    fun setUp() {
        server = StubServer.start()
        if (GlobalContext.get().getOrNull<NetworkProvider>() == null) loadKoinModules(module { single { NetworkProvider() } })
        val prefs: AppPreferences = GlobalContext.get().get()
        val moshi = Moshi.Builder().add(uu4.FACTORY).add(JsonRpcErrorAdapter()).build()
        fun <T> api(base: String, type: Class<T>): T = Retrofit.Builder().baseUrl(BackendHosts.rewrite(base))
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(type)
        val remote = AuthRemoteSourceImpl(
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
    fun ageRatingPickerListsTheServedRatingsAndConfirmsThePick() = runBlocking {
        val viewModel = AgeRatingViewModel(AgeRatingSlug.KIDS_11, AgeRatingsFetcher(repository), DispatcherProvider(), GlobalContext.get().get())

        val state = withTimeout(10_000) { viewModel.stateFlow.first { it.ratings.isNotEmpty() } }
        assertEquals(listOf("Children", "Everyone"), state.ratings.map { it.label })
        assertTrue(state.response!!.result is ApiResult.Success)
        assertEquals(AgeRatingSlug.KIDS_11, state.selectedSlug)

        val confirmed = async(start = CoroutineStart.UNDISPATCHED) { viewModel.submitted.first() }
        viewModel.submitProfile()
        assertEquals(AgeRatingSlug.KIDS_11, withTimeout(5_000) { confirmed.await() })
    }

    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        throw AssertionError("the picker does not use ${T::class.simpleName}.${m.name}")
    } as T
}
