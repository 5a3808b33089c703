package app.core

import app.ForgottenPasswordViewModel
import app.MyListViewModel
import app.PersonMetadataViewModel
import cz.obvano.cache.PrimaDatabase
import cz.obvano.core.ui.pinPassword.PinPasswordViewModel
import cz.obvano.domain.model.AgeRatingSlug
import cz.obvano.domain.model.Flag
import cz.obvano.domain.model.Image
import cz.obvano.domain.model.Metadata
import cz.obvano.domain.model.NotificationGroupType
import cz.obvano.domain.model.PersonDetail
import cz.obvano.domain.model.Strip
import cz.obvano.domain.model.StripType
import cz.obvano.network.jsonrpc.JsonRpcRequest
import cz.obvano.search.ui.searchFragment.SearchViewModel
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer

/** The app's Koin graph (started by CleevioApp) opens the database through DatabaseFactory. */
@RunWith(RobolectricTestRunner::class)
class KoinGraphTest {

    @Test
    fun databaseOpensWithAStoredKey() {
        val koin = GlobalContext.get()
        val database = koin.get<PrimaDatabase>()
        koin.get<UserInfoDao>()

        assertTrue(database.openHelper.writableDatabase.isOpen)
        // The key is made once and kept, so the encrypted file opens again next start.
        val key = koin.get<SessionManager>().storage.value.readDatabaseKey()
        assertTrue(key.isNotEmpty())
        assertEquals(key, SessionStorage(koin.get()).readDatabaseKey())
    }

    @Test
    fun jsonRpcGatewayAnswersThroughAppModule4() = runBlocking {
        val server = StubServer.start()
        try {
            // AppModule4's JsonRpcApi: the four named interceptors, TokenAuthenticator, the converters, the app's Moshi.
            val api = GlobalContext.get().get<JsonRpcApi>()
            val context = RuntimeEnvironment.getApplication()
            val response = api.getAgeRatings(JsonRpcRequest.create(context, "user.user.profile.ageRating.list", emptyMap<String, Any?>()))
            assertTrue(response.isSuccessful)
            assertTrue(response.body()!!.result!!.data!!.isNotEmpty())
        } finally {
            server.stop()
        }
    }

    @Test
    fun repositoriesResolveToTheAppsOwn() {
        val koin = GlobalContext.get()
        assertTrue(koin.get<AuthRemoteSource>() is AuthRepositoryImpl)
        assertTrue(koin.get<StripRepository>() is StripRepositoryImpl)
        assertTrue(koin.get<AnalyticsTracker2>() is FBAnalytics)
        assertTrue(koin.get<ProfileRepository>().dataSource is AuthLocalSourceImpl)
    }

    @Test
    fun everyBuiltScreensViewModelResolves() {
        val koin = GlobalContext.get()
        val strip = Strip("strip-1", "strip-1", "Strip", null, 0, null, null, null, null, null, null, null, null, infoMessage = null)
        val person = PersonDetail("p1", 1, false, Image(null, null, null), false, "Jan Novák", null, StripType.PERSON,
            null, null, LocalDateTime.of(1970, 5, 4, 0, 0), "Praha", "Herec", "", null)
        val metadata = Metadata(StripType.MOVIE, 0, "The River", emptyList(), listOf("CZ"), listOf(Flag(1, "Audio description")),
            2019, listOf("Drama"), null, null, null, "A quiet village.", 5400L)
        // Each screen's view model with the parameters its fragment passes.
        val screens = listOf(
            MainViewModel::class to null, RatingDialogViewModel::class to null, SplashViewModel::class to null, HomepageViewModel::class to null,
            LoginViewModel::class to null, RegistrationViewModel::class to null, ValidateEmailViewModel::class to null,
            ForgottenPasswordViewModel::class to null, CreatePinViewModel::class to null, PinPasswordViewModel::class to null,
            WhoIsWatchingViewModel::class to null, AccountViewModel::class to null, ChangePasswordViewModel::class to null,
            DeleteAccountViewModel::class to null, DeviceManagementViewModel::class to null, PairNewTvViewModel::class to null,
            MobileDataViewModel::class to null, VideoQualityViewModel::class to null, PickAvatarViewModel::class to null,
            AgeRatingViewModel::class to parametersOf(AgeRatingSlug.KIDS_11),
            AbstractProfileViewModel::class to parametersOf(false, null),
            NotificationCenterViewModel::class to null,
            NotificationDetailViewModel::class to parametersOf(NotificationDetailFragmentArgs(null, NotificationGroupType.PROMO, null, null)),
            MineViewModel::class to null, DownloadedViewModel::class to null, MyListViewModel::class to parametersOf(strip),
            HistoryViewModel::class to parametersOf(strip), StripDetailViewModel3::class to parametersOf(strip),
            StripDetailViewModel::class to null, SearchViewModel::class to null, TvProgramViewModel::class to parametersOf("ch-1", null),
            PersonDetailViewModel::class to parametersOf(person), PersonMetadataViewModel::class to parametersOf(person),
            ContentMetadataViewModel::class to parametersOf(metadata), PlayerBasedViewModel::class to null,
            UpsellViewModel::class to null, UpsellWithListViewModel::class to null,
        )
        val unresolved = screens.mapNotNull { (type, params) ->
            runCatching { koin.get<Any>(type, null, params?.let { p -> { p } }) }.exceptionOrNull()?.let { "${type.simpleName}: $it" }
        }
        assertEquals(emptyList<String>(), unresolved)
    }
}
