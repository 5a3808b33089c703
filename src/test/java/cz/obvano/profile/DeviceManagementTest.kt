package cz.obvano.profile

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.NavigationEvents
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import cz.obvano.app.AppStart
import cz.obvano.app.MainScreens
import cz.obvano.profile.ui.pairNewTvFragment.PairNewTvFragment
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** From MainActivity: with every device slot taken, the profile pick's dialog opens device management, which frees the chosen one; a TV pairs with the code the camera reads. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class DeviceManagementTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun aLoginWithEverySlotTakenFreesTheChosenSlotAndGoesOn() {
        server.takeAllSlots("viewer@example.com")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The profile pick finds no free slot for this device: the too-many-devices dialog, whose button opens device management.
        val activity = MainScreens.home()
        AccountScreens.dialog(activity, "dialog_TooManyDevicesManageDevices")!!.findViewById<View>(R.id.dialog_action).performClick()
        assertEquals("DeviceManagementFragment", AppStart.settle(activity))
        val list = activity.findViewById<RecyclerView>(R.id.devices_rv)
        assertEquals(List(5) { "TV" }, names(list))

        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.device_slot_delete).performClick()

        // The chosen TV's slot is free, this device takes it and the app goes on to home.
        assertEquals("HomepageFragment", AppStart.settle(activity))
        assertEquals(4, server.slotTitles("viewer@example.com").count { it == "TV" })
        assertEquals(5, server.slotTitles("viewer@example.com").size)
    }

    @Test
    fun theScannedCodePairsTheTvAndAnUnknownOneIsRefused() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = MainScreens.home()
        // The profile detail's TV link opens the pairing screen over device management.
        assertEquals("ProfileDetailFragment", AccountScreens.go(activity, NavigationEvents.Destination.ProfileDetail()))
        assertEquals("PairNewTvFragment", AccountScreens.tap(activity, R.id.link_tv_login))
        val screen = MainScreens.shown<PairNewTvFragment>(activity)

        // The camera's frame reads as a QR code (its text: the code, a slash, the rest).
        screen.onScanned(listOf(Barcode(scanned("000000/tv"))))
        AppStart.settle(activity)
        val refused = AccountScreens.dialog(activity, "dialog_InvalidTvCode")!!
        assertEquals(activity.getString(R.string.pair_new_tv_code_not_found_title), refused.findViewById<TextView>(R.id.dialog_action_title).text.toString())
        (activity.supportFragmentManager.findFragmentByTag("dialog_InvalidTvCode") as androidx.fragment.app.DialogFragment).dismiss()

        screen.onScanned(listOf(Barcode(scanned("${server.issuePairingCode()}/tv"))))
        AppStart.settle(activity)
        assertNotNull(AccountScreens.dialog(activity, "dialog_TvPairSuccess"))
        assertTrue(runBlocking { AccountScreens.account().getAllSlots().data!!.any { it.name == "TV" } })
    }

    private fun names(list: RecyclerView): List<String> = (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(R.id.device_slot_name).text.toString()
    }

    private fun scanned(text: String): BarcodeSource = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BarcodeSource::class.java)) { _, m, _ ->
        when (m.name) { "getRawValue", "getDisplayValue" -> text; "getFormat" -> Barcode.FORMAT_QR_CODE; "getValueType" -> Barcode.TYPE_TEXT; else -> null }
    } as BarcodeSource
}
