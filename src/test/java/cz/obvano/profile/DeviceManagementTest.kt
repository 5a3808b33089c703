package cz.obvano.profile

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.core.AnalyticsApi
import app.core.ApiResult
import app.core.AppPreferences
import app.core.AuthRemoteSource
import app.core.AuthRemoteSourceImpl
import app.core.AuthRepositoryImpl
import app.core.BackendHosts
import app.core.ContentApi
import app.core.JsonRpcApi
import app.core.NetworkProvider
import app.core.PairNewTvViewModel
import app.core.PaymentApi
import app.core.StripRemoteSourceImpl
import app.core.uu4
import com.squareup.moshi.Moshi
import cz.obvano.network.adapters.JsonRpcErrorAdapter
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer

/** Job 8: the device management graph lists the account's devices, this one first, and frees another's slot. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class DeviceManagementTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun listsTheDevicesAndRemovesOne() {
        val account = signIn()
        val thisDevice = "${android.os.Build.MANUFACTURER} ${android.os.Build.MODEL}"
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = NavHostFragment.create(R.navigation.nav_device_management)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()

        val list = activity.findViewById<RecyclerView>(R.id.devices_rv)
        assertEquals(listOf(thisDevice, "TV", "TV"), waitFor(activity) { names(list).takeIf { it.size == 3 } })

        // The second row is a TV: its delete frees the slot, and the list loads again.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.device_slot_delete).performClick()
        assertEquals(listOf(thisDevice, "TV"), waitFor(activity) { names(list).takeIf { it.size == 2 } })
        assertEquals(2, runBlocking { account.getAllSlots().data!!.size })
    }

    private fun names(list: RecyclerView): List<String> = (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(R.id.device_slot_name).text.toString()
    }

    /** The slots come from the server on background threads; the main looper runs until they show. */
    private fun <T> waitFor(activity: FragmentActivity, value: () -> T?): T? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            value()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /** The account source (not yet started by the app's modules) over the stub; two TVs paired and this device registered. */
    private fun signIn(): AuthRemoteSource {
        val koin = GlobalContext.get()
        if (koin.getOrNull<NetworkProvider>() == null) loadKoinModules(module { single { NetworkProvider() } })
        val prefs = koin.get<AppPreferences>()
        val context = RuntimeEnvironment.getApplication()
        val moshi = Moshi.Builder().add(uu4.FACTORY).add(JsonRpcErrorAdapter()).build()
        fun <T> api(base: String, type: Class<T>): T = Retrofit.Builder().baseUrl(BackendHosts.rewrite(base))
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(type)
        val account: AuthRemoteSource = AuthRepositoryImpl(
            AuthRemoteSourceImpl(
                context, api("https://gateway-api.prod.example/json-rpc/", JsonRpcApi::class.java),
                api("https://analytics.media.example/mobile/", AnalyticsApi::class.java),
                api("https://api.backend.example/api/v1/", PaymentApi::class.java), prefs
            ), unused(), unused(), unused(), prefs
        )
        loadKoinModules(module { single { account } })
        val content = api("https://gateway-api.prod.broadcaster.example/json-rpc/", ContentApi::class.java)
        val pairing = PairNewTvViewModel(StripRemoteSourceImpl(context, content, content), prefs)
        runBlocking {
            assertTrue(account.authenticate("viewer@example.com", "Secret123", "Robolectric").result is ApiResult.Success)
            repeat(2) { pairing.pairTv(server.issuePairingCode()); pairing.resultFlow.first() }
            assertTrue(account.registerDevice("", "${android.os.Build.MANUFACTURER} ${android.os.Build.MODEL}").result is ApiResult.Success)
        }
        return account
    }

    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        throw AssertionError("device management does not use ${T::class.simpleName}.${m.name}")
    } as T
}
