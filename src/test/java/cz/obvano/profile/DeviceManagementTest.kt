package cz.obvano.profile

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.ApiResult
import app.core.AppPreferences
import app.core.ContentApi
import app.core.PairNewTvViewModel
import app.core.StripRemoteSourceImpl
import cz.obvano.profile.AccountScreens.api
import cz.obvano.profile.AccountScreens.waitFor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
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
        val account = AccountScreens.signIn()
        val thisDevice = "${android.os.Build.MANUFACTURER} ${android.os.Build.MODEL}"
        val content = api("https://gateway-api.prod.broadcaster.example/json-rpc/", ContentApi::class.java)
        val context = RuntimeEnvironment.getApplication()
        val pairing = PairNewTvViewModel(StripRemoteSourceImpl(context, content, content), GlobalContext.get().get<AppPreferences>())
        runBlocking {
            repeat(2) { pairing.pairTv(server.issuePairingCode()); pairing.resultFlow.first() }
            assertTrue(account.registerDevice("", thisDevice).result is ApiResult.Success)
        }
        val activity = AccountScreens.open(R.navigation.nav_device_management)

        val list = activity.findViewById<RecyclerView>(R.id.devices_rv)
        assertEquals(listOf(thisDevice, "TV", "TV"), waitFor { names(list).takeIf { it.size == 3 } })

        // The second row is a TV: its delete frees the slot, and the list loads again.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.device_slot_delete).performClick()
        assertEquals(listOf(thisDevice, "TV"), waitFor { names(list).takeIf { it.size == 2 } })
        assertEquals(2, runBlocking { account.getAllSlots().data!!.size })
    }

    private fun names(list: RecyclerView): List<String> = (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(R.id.device_slot_name).text.toString()
    }
}
