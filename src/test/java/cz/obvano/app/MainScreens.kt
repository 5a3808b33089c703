package cz.obvano.app

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.core.AnalyticsTracker2
import app.core.AppPreferences
import app.core.BackendHosts
import cz.obvano.app.ui.mainActivity.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.media3.exoplayer.offline.Download
import com.evnorix.ottplayer.offline.download
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import java.lang.reflect.Proxy
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers

/** What the tests from MainActivity share: the launcher start, a signed-in device, the profile pick, the bottom bar, the screen's texts. */
object MainScreens {
    /** From the launcher intent, online, with animations off as AppStart runs it (the splash then counts its animation as played). */
    fun launch(online: Boolean = true): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        if (online) AppStart.online(app)
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /** Closes the app (its navigation goes to one activity), so that a next [launch] starts it again. */
    fun close(activity: MainActivity) =
        ReflectionHelpers.getField<ActivityController<*>>(shadowOf(activity), "controller").pause().stop().destroy()

    /** Calls the stub's account gateway as another device would; the answer's data. */
    fun rpc(method: String, params: String): JSONObject {
        val connection = java.net.URL(BackendHosts.rewrite("https://gateway-api.prod.example/json-rpc/")).openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("""{"jsonrpc":"2.0","id":1,"method":"$method","params":$params}""".toByteArray()) }
        return JSONObject(connection.inputStream.bufferedReader().readText()).getJSONObject("result").getJSONObject("data")
    }

    /** From now on the app's tracker tells [call] each tracking call's name and arguments, then makes the call. */
    fun trackCalls(call: (String, Array<Any?>) -> Unit) {
        val real = GlobalContext.get().get<AnalyticsTracker2>()
        val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker2::class.java)) { _, m, args ->
            call(m.name, args ?: emptyArray())
            m.invoke(real, *(args ?: emptyArray()))
        } as AnalyticsTracker2
        loadKoinModules(module { single { tracker } })
    }

    /** The device holds a signed-in session with these tokens. */
    fun signedIn(accessToken: String, refreshToken: String) {
        val prefs = GlobalContext.get().get<AppPreferences>()
        prefs.accessToken = accessToken
        prefs.refreshToken = refreshToken
        prefs.isLoggedIn = true
    }

    /** The device signed in as the stub's viewer. */
    fun signedInAsViewer() {
        val payload = rpc("user.user.session.create.password", """{"email":"viewer@example.com","password":"Secret123","deviceName":"Robolectric","deviceType":"ANDROID"}""").getJSONObject("payload")
        signedIn(payload.getJSONObject("accessToken").getString("token"), payload.getJSONObject("refreshToken").getString("token"))
    }

    /** Signed in, launched, the stub's profile picked on "who is watching": the home tab. */
    fun home(): MainActivity {
        signedInAsViewer()
        val activity = launch()
        assertEquals("WhoIsWatchingFragment", AppStart.settle(activity))
        pickFirstProfile(activity)
        return activity
    }

    /** Picks the stub's first profile on "who is watching", behind the account's password; the screen it leads to. */
    fun pickFirstProfile(activity: MainActivity): String? {
        val profiles = activity.findViewById<RecyclerView>(cz.obvano.profile.R.id.who_is_watching_rv)
        profiles.getChildAt(0).findViewById<View>(R.id.avatar).performClick()
        // The pick asks the account's password first (PinPasswordFragment).
        assertEquals("PinPasswordFragment", AppStart.settle(activity))
        activity.findViewById<EditText>(cz.obvano.core.R.id.pin_password_input_ed).setText("Secret123")
        activity.findViewById<View>(cz.obvano.core.R.id.pin_password_continue_btn).performClick()
        return AppStart.settle(activity)
    }

    /** Taps a bottom-bar tab (nav_dashboard, nav_search, nav_mine, nav_live) and lets the screen settle; the destination. */
    fun tab(activity: MainActivity, id: Int): String? {
        activity.findViewById<View>(id).performClick()
        return AppStart.settle(activity)
    }

    /** The screen shown in the activity's navigation host. */
    fun <T : Fragment> shown(activity: MainActivity): T =
        @Suppress("UNCHECKED_CAST") (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.primaryNavigationFragment as T)

    /** Taps the "see all" button of the strip with this title. */
    fun seeAll(activity: MainActivity, title: String): String? {
        var row: View = views(activity.window.decorView).first { it is TextView && it.id == R.id.strip_title && it.text == title }
        while (row.findViewById<View>(R.id.strip_btn) == null) row = row.parent as View
        row.findViewById<View>(R.id.strip_btn).performClick()
        return AppStart.settle(activity)
    }

    fun views(view: View): List<View> = listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** Runs the main looper until [done] holds for the screen's visible texts (at most 20 s); the last texts. */
    fun waitFor(activity: MainActivity, done: (List<String>) -> Boolean): List<String> {
        var texts = emptyList<String>()
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            texts = AppStart.visibleTexts(activity.window.decorView)
            if (done(texts)) return texts
            Thread.sleep(100)
        }
        return texts
    }

    /** Taps the view showing [text] under [root] (the nearest ancestor that takes clicks) and lets the screen settle. */
    fun tap(activity: MainActivity, root: View, text: String): String? {
        var view: View = views(root).first { it is TextView && it.isShown && it.text.toString() == text }
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        return AppStart.settle(activity)
    }

    /** Taps the card at [position] of the strip with this title (scrolled to it); the destination. */
    fun tapCard(activity: MainActivity, title: String, position: Int): String? {
        // The strip's own title view (the same text may show elsewhere first).
        waitFor(activity) { views(activity.window.decorView).any { v -> v is TextView && v.id == R.id.strip_title && v.text == title } }
        var row: View = views(activity.window.decorView).first { it is TextView && it.id == R.id.strip_title && it.text == title }
        while (row.findViewById<View>(R.id.strip_btn) == null) row = row.parent as View
        val strip = views(row).first { it is RecyclerView } as RecyclerView
        strip.scrollToPosition(position)
        AppStart.settle(activity)
        views(strip.findViewHolderForAdapterPosition(position)!!.itemView).first { it is com.google.android.material.card.MaterialCardView }.performClick()
        return AppStart.settle(activity)
    }

    /** From home, opens the film at [position] of "New releases" and selects its detail's [tab]. */
    fun detailTab(position: Int, tab: String): MainActivity {
        val activity = home()
        assertEquals("VideoDetailFragment", tapCard(activity, "New releases", position))
        waitFor(activity) { tab in it }
        tap(activity, activity.findViewById(cz.obvano.contentDetail.R.id.content_tab_bar), tab)
        return activity
    }

    /** The offline store is a process-wide singleton: an earlier test's app made it on that test's files; a fresh one on this app's. */
    fun freshOfflineStore() {
        if (com.evnorix.ottplayer.offline.OfflineStore.FACTORY.getInstance(RuntimeEnvironment.getApplication()).context == RuntimeEnvironment.getApplication()) return
        app.core.SingletonHolder::class.java.getDeclaredField("instance")
            .apply { isAccessible = true }.set(com.evnorix.ottplayer.offline.OfflineStore.FACTORY, null)
        com.evnorix.ottplayer.offline.DownloadTracker.instance = com.evnorix.ottplayer.offline.DownloadTracker(
            RuntimeEnvironment.getApplication(), cz.obvano.core.player.VideoDownloadService::class.java)
    }

    /**
     * The River (the viewer premium on the stub) downloaded as the detail's download does it: the Room record, then the
     * media through the tracker and its service, to the end (the manager's record completed, the store's progress full).
     */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    fun downloadTheRiver(activity: MainActivity) {
        val koin = GlobalContext.get()
        val player = koin.get<app.core.PlayerBasedViewModel>()
        player.prepareMediaProvider("play-mov-1", true)
        val provider = runBlocking { withTimeout(20_000) { player.mediaProvider.filterNotNull().first() } }
        val store = koin.get<app.core.LocalStoreManager>()
        store.downloadMedia("mov-1", "play-mov-1", null, null, null, null, cz.obvano.domain.model.StripType.MOVIE, "The River", "2019",
            null, null, null, null, null, null, null, 5400L, null, "The River", null, null)
        val job = GlobalScope.async(Dispatchers.Main) { com.evnorix.ottplayer.offline.DownloadTracker.instance!!.download(provider) }
        waitFor(activity) { job.isCompleted }
        job.getCompleted()
        val service = cz.obvano.core.player.VideoDownloadService::class.java
        val intent = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }.first { it.component?.className == service.name }
        Robolectric.buildService(service, intent).create().startCommand(0, 1)
        // The manager's record must say complete too (the tracker counts a title as complete until the manager has it).
        val manager = com.evnorix.ottplayer.offline.DownloadTracker.instance!!.providerRepository.downloadManager
        val done = {
            manager.downloadIndex.getDownloads().use { c -> c.count > 0 && (0 until c.count).all { c.moveToPosition(it) && c.download.state == Download.STATE_COMPLETED } } &&
                store.downloadProgressFlow.value["play-mov-1"] == 1f
        }
        repeat(3) { if (!done()) waitFor(activity) { done() } }
        assertTrue(done())
    }
}
