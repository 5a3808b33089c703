package cz.obvano.profile

import android.Manifest
import androidx.navigation.fragment.NavHostFragment
import app.core.ErrorDialogs
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import cz.obvano.profile.ui.pairNewTvFragment.PairNewTvFragment
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** Job 9: from device management, the pairing screen pairs the TV whose code the camera reads. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class PairNewTvTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun aScannedCodePairsTheTv() {
        val account = AccountScreens.signIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = AccountScreens.open(R.navigation.nav_device_management)
        // The main activity (still out of the build) gives the dialogs their activity.
        GlobalContext.get().get<ErrorDialogs>().activity = activity
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        host.navController.navigate(R.id.proceed_to_new_tv_pairing)
        val screen = AccountScreens.waitFor { host.childFragmentManager.primaryNavigationFragment as? PairNewTvFragment }!!

        // The camera's frame reads as the TV's QR code (its text: the code, a slash, the rest).
        screen.onScanned(listOf(Barcode(scanned("${server.issuePairingCode()}/tv"))))

        assertNotNull(AccountScreens.waitFor { activity.supportFragmentManager.findFragmentByTag("dialog_TvPairSuccess") })
        assertEquals(listOf("TV"), runBlocking { account.getAllSlots().data!!.map { it.name } })
    }

    private fun scanned(text: String): BarcodeSource = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BarcodeSource::class.java)) { _, m, _ ->
        when (m.name) { "getRawValue", "getDisplayValue" -> text; "getFormat" -> Barcode.FORMAT_QR_CODE; "getValueType" -> Barcode.TYPE_TEXT; else -> null }
    } as BarcodeSource
}
