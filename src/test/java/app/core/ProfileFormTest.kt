package app.core

import com.squareup.moshi.Moshi
import cz.obvano.domain.model.AgeRatingSlug
import cz.obvano.domain.model.UserProfile
import cz.obvano.network.adapters.JsonRpcErrorAdapter
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** The profile form (its use cases and its age-rating picker's view model) over the account repository against the stub server. */
@RunWith(RobolectricTestRunner::class)
class ProfileFormTest {
    private lateinit var server: StubServer
    private lateinit var repository: AuthRemoteSource

    @Before
    fun setUp() {
        server = StubServer.start()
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
        repository = AuthRepositoryImpl(remote, unused(), unused("getCachedUser"), unused(), prefs)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun ageRatingPickerListsTheServedRatingsAndConfirmsThePick() = runBlocking {
        val viewModel = AgeRatingViewModel(AgeRatingSlug.KIDS_11, AgeRatingsFetcher(repository), DispatcherProvider(), unused<AnalyticsTracker2>())

        val state = withTimeout(10_000) { viewModel.stateFlow.first { it.ratings.isNotEmpty() } }
        assertEquals(listOf("Children", "Everyone"), state.ratings.map { it.label })
        assertTrue(state.response!!.result is ApiResult.Success)
        assertEquals(AgeRatingSlug.KIDS_11, state.selectedSlug)

        val confirmed = async(start = CoroutineStart.UNDISPATCHED) { viewModel.submitted.first() }
        viewModel.submitProfile()
        assertEquals(AgeRatingSlug.KIDS_11, withTimeout(5_000) { confirmed.await() })
    }

    @Test
    fun aProfileIsCreatedEditedAndRemoved() = runBlocking {
        assertTrue(repository.authenticate("viewer@example.com", "Secret123", "Robolectric").result is ApiResult.Success)
        val avatar = GetAvatarsUseCase(repository).fetch().data!!.first()
        val created = CreateProfileUseCase(repository).load(
            CreateProfileUseCase.Params(UserProfile("", "Kuba", avatar, "M", 2015, false, null, ageRating = AgeRatingSlug.KIDS_11), "")
        )
        val id = created.data!!
        assertEquals("Kuba", repository.getUserProfiles().data!!.single { it.id == id }.name)

        val profile = repository.getUserProfiles().data!!.single { it.id == id }
        assertTrue(EditProfileUseCase(repository).load(EditProfileUseCase.Params(profile.copy(name = "Jakub"), "", false)).result is ApiResult.Success)
        assertEquals("Jakub", repository.getUserProfiles().data!!.single { it.id == id }.name)

        DeleteProfileUseCase(repository).load(DeleteProfileUseCase.DeleteProfileParams(id))
        assertFalse(repository.getUserProfiles().data!!.any { it.id == id })
    }

    /** The collaborators the form does not touch (the picker's tracker serves its screen only); the named members answer null (no user cached). */
    private inline fun <reified T> unused(vararg empty: String): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        if (m.name in empty) return@newProxyInstance null
        throw AssertionError("the picker does not use ${T::class.simpleName}.${m.name}")
    } as T
}
