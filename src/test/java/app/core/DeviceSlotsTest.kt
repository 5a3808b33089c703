package app.core

import android.os.Looper
import com.squareup.moshi.Moshi
import cz.obvano.domain.model.DeviceSlot
import cz.obvano.network.adapters.JsonRpcErrorAdapter
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer

/** TV pairing (PairNewTvViewModel) and device management (DeviceManagementViewModel) for a signed-in account, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class DeviceSlotsTest {
    private lateinit var server: StubServer
    private lateinit var prefs: AppPreferences
    private lateinit var account: AuthRemoteSource
    private lateinit var pairing: PairNewTvViewModel

    @Before
    fun setUp() {
        server = StubServer.start()
        prefs = GlobalContext.get().get()
        val moshi = Moshi.Builder().add(uu4.FACTORY).add(JsonRpcErrorAdapter()).build()
        fun <T> api(base: String, type: Class<T>): T = Retrofit.Builder().baseUrl(BackendHosts.rewrite(base))
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(type)
        val context = RuntimeEnvironment.getApplication()
        account = GlobalContext.get().get()
        val content = api("https://gateway-api.prod.broadcaster.example/json-rpc/", ContentApi::class.java)
        pairing = PairNewTvViewModel(StripRemoteSourceImpl(context, content, content), prefs)
        runBlocking { assertTrue(account.authenticate("viewer@example.com", "Secret123", "Robolectric").result is ApiResult.Success) }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aTvPairsWithItsCodeOnceAndAnUnknownCodeIsRefused() = runBlocking {
        val code = server.issuePairingCode()

        pairing.pairTv(code)
        assertEquals(ErrorType.TvPairSuccess, pairing.resultFlow.first())
        pairing.pairTv(code)
        assertEquals(ErrorType.InvalidTvCode, pairing.resultFlow.first())
        assertEquals(listOf("TV"), account.getAllSlots().data!!.map { it.name })
    }

    @Test
    fun freeingASlotFromLoginRegistersThisDeviceAndGoesOn() = runBlocking {
        repeat(5) { pairing.pairTv(server.issuePairingCode()); pairing.resultFlow.first() }
        assertTrue(account.registerDevice("", "Robolectric").result is ApiResult.Error)
        val navigation = NavigationEvents()
        val viewModel = DeviceManagementViewModel(
            RuntimeEnvironment.getApplication(), GetAllSlotsUseCase(account), DeviceUseCase(account), DeviceUseCase(account),
            GetUserActiveNotificationsUseCase(account), prefs, Navigator(navigation), DispatcherProvider()
        )
        var slots: List<DeviceSlot> = emptyList()
        // The list loads on the main thread (viewModelScope), which the test thread's looper runs.
        repeat(500) {
            if (slots.isNotEmpty()) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            slots = viewModel.eventFlow.replayCache.firstOrNull().orEmpty()
        }
        assertEquals(5, slots.size)

        val next = async { navigation.eventFlow.first() }
        DeleteSlotContinuation(viewModel, slots.first(), true).invoke(this)

        // The notification permission is not granted and the account has slots: the prompt (Back) comes next.
        assertEquals(NavigationEvents.Destination.Back, next.await().navGraph)
        val after = account.getAllSlots().data!!
        assertEquals(5, after.size)
        assertTrue(after.any { it.name == "${android.os.Build.MANUFACTURER} ${android.os.Build.MODEL}" })
    }
}
