package cz.obvano.app

import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.StubServer

/**
 * The host's part of the start (README, "Start"; not a test: surefire runs it only when named).
 * Starts the stub server, launches the launcher activity from its launcher intent, runs the main looper until the
 * screen settles, prints the destination shown and its visible texts and writes target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val server = StubServer.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            // Animations off, as the device setting: the splash then counts its animation as played (Robolectric
            // never makes the Lottie drawable visible, so the animation itself would not run).
            Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
            online(app)
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val type = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(type, launch).setup().get()
            val screen = settle(activity)
            println("destination: $screen")
            visibleTexts(activity.window.decorView).forEach { println("  text: $it") }
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File("target/start.png")
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screen: ${png.absolutePath}")
        } finally {
            server.stop()
        }
    }

    companion object {
        /** Gives the device's active network validated internet over Wi-Fi, as a phone online has. */
        fun online(app: Application) {
            val cm = app.getSystemService(ConnectivityManager::class.java)
            val caps = ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        }

        /** Runs the main looper, its clock moving with real time, until the destination and texts stay the same for a second (at most 30 s). */
        fun settle(activity: Activity): String? {
            var last: Pair<String?, List<String>>? = null
            var stable = 0
            val end = System.currentTimeMillis() + 30_000
            while (stable < 5 && System.currentTimeMillis() < end) {
                // The looper's clock moves with the wait, so animations and delays run as on a device.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                val now = destination(activity) to visibleTexts(activity.window.decorView)
                stable = if (now == last) stable + 1 else 0
                last = now
                Thread.sleep(200)
            }
            return last?.first
        }

        fun destination(activity: Activity): String? {
            val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments ?: return null
            return navHost(fragments)?.navController?.currentDestination?.label?.toString()
        }

        private fun navHost(fragments: List<Fragment>): NavHostFragment? {
            for (f in fragments) {
                if (f is NavHostFragment) return f
                navHost(f.childFragmentManager.fragments)?.let { return it }
            }
            return null
        }

        fun visibleTexts(view: View): List<String> {
            if (!view.isShown) return emptyList()
            if (view is TextView) return listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            if (view is ViewGroup) return (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
            return emptyList()
        }
    }
}
