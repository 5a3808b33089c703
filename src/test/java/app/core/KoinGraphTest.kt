package app.core

import cz.obvano.cache.PrimaDatabase
import cz.obvano.network.jsonrpc.JsonRpcRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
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
}
