/*
 * Opens the TV guide sheet by navigation with a "channelId" argument, inside a plain activity and
 * a hand-built graph rather than the app's own. bindData has to run first, because it puts the
 * stub-backed strip and account repositories into Koin for the sheet to use. waitFor then pumps
 * the main looper until the server's replies reach the two lists. The test reads today's rows
 * through row, which scrolls a programme into view. It then keeps today's date text and programme
 * ids, so it can prove the previous day brings a different list.
 */
package cz.obvano.liveBroadcast

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.core.AnalyticsApi
import app.core.AppPreferences
import app.core.AuthRemoteSource
import app.core.AuthRemoteSourceImpl
import app.core.AuthRepositoryImpl
import app.core.BackendHosts
import app.core.ContentApi
import app.core.JsonRpcApi
import app.core.NetworkProvider
import app.core.PaymentApi
import app.core.StripRemoteSourceImpl
import app.core.StripRepository
import app.core.StripRepositoryImpl
import com.squareup.moshi.Moshi
import cz.obvano.liveBroadcast.ui.tvProgramBottomSheet.TvProgramBottomSheet
import cz.obvano.network.adapters.JsonRpcErrorAdapter
import java.lang.reflect.Proxy
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer

/** The TV guide sheet, opened by navigation for a channel, lists the channels and the day's programmes (an episode's row with its numbers); the previous day loads its own. */
@RunWith(RobolectricTestRunner::class)
class TvProgramSheetTest {
    /**
     * Each test instance starts its own stub server, and tearDown stops it after the test.
     */
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun theGuideShowsTheChannelsDayAndThePreviousDay() {
        // This must come before the sheet exists, or its dependencies would not be bound in Koin
        // when the sheet is created.
        bindData()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val nav = host.navController
        // Graph 1 starts at destination 2, an empty Fragment, so the dialog destination 3 opens
        // over it instead of being the root.
        val graph = NavGraph(nav.navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply { id = 1 }
        graph.addDestination(FragmentNavigator.Destination(nav.navigatorProvider.getNavigator(FragmentNavigator::class.java))
            .apply { id = 2; setClassName(Fragment::class.java.name) })
        graph.addDestination(DialogFragmentNavigator.Destination(nav.navigatorProvider.getNavigator(DialogFragmentNavigator::class.java))
            .apply { id = 3; setClassName(TvProgramBottomSheet::class.java.name) })
        graph.setStartDestination(2)
        nav.graph = graph

        // "ch-1" is the channel the sheet opens for. Idling the looper lets the navigation commit
        // the dialog fragment before it is looked up.
        nav.navigate(3, bundleOf("channelId" to "ch-1"))
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog navigator adds the sheet to the host's child fragment manager, not the
        // activity's, and single() fails unless exactly one is there.
        val sheet = host.childFragmentManager.fragments.filterIsInstance<TvProgramBottomSheet>().single()
        val programmes = sheet.requireView().findViewById<RecyclerView>(R.id.tv_program_rv)
        val channels = sheet.requireView().findViewById<RecyclerView>(R.id.channel_rv)
        val date = sheet.requireView().findViewById<TextView>(R.id.tv_program_date)

        // The stub has three channels. The test waits for the whole channel list and at least one
        // programme, not for the first reply alone.
        assertTrue(waitFor { (programmes.adapter?.itemCount ?: 0) > 0 && (channels.adapter?.itemCount ?: 0) == 3 })
        assertEquals(View.VISIBLE, sheet.requireView().findViewById<View>(R.id.rv_parent).visibility)
        // A programme that is no episode has no subtitle; an episode's row reads its season and episode.
        assertEquals(View.GONE, row(programmes, sheet, "Morning News").findViewById<View>(R.id.tv_program_subtitle).visibility)
        assertEquals("S1 E3", row(programmes, sheet, "The Neighbours").findViewById<TextView>(R.id.tv_program_subtitle).text.toString())
        // The date label and today's ids are kept now, so the switch to the previous day can be
        // checked against them.
        val today = date.text.toString()
        val todays = sheet.viewModel.programs.value.map { it.id }

        sheet.requireView().findViewById<View>(R.id.tv_program_day_before).performClick()
        // The ids must be both present and different, so a cleared list or the old list still
        // shown does not end the wait early.
        assertTrue(waitFor { sheet.viewModel.programs.value.isNotEmpty() && sheet.viewModel.programs.value.map { it.id } != todays })
        assertEquals(LocalDate.now().minusDays(1), sheet.viewModel.selectedDay.value)
        assertNotEquals(today, date.text.toString())
    }

    /** The guide's row of the day's first programme titled [title], scrolled into view. */
    private fun row(programmes: RecyclerView, sheet: TvProgramBottomSheet, title: String): View {
        // If no programme has this title, indexOfFirst gives -1, no holder is found and the !!
        // throws.
        val position = sheet.viewModel.programs.value.indexOfFirst { it.title == title }
        // Scrolling and then idling for 200 ms lets the RecyclerView lay out and bind the row, so
        // it has a view holder.
        programmes.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        return programmes.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The programmes come from the server on background threads; the main looper runs until [done]. */
    private fun waitFor(done: () -> Boolean): Boolean {
        // There are at most 60 rounds. Each runs 200 ms of the main looper's queued work, then
        // sleeps 100 ms of real time so background threads can finish. The real waiting tops out
        // at about 6 s.
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
            if (done()) return true
            Thread.sleep(100)
        }
        // On a timeout this returns false instead of throwing, so the caller's assertTrue is what
        // fails.
        return false
    }

    /** What the data modules (not yet started by the app) bind: the strips and the account over the stub server. */
    private fun bindData() {
        val koin = GlobalContext.get()
        // NetworkProvider is bound only when Koin has none yet, which avoids a second definition.
        if (koin.getOrNull<NetworkProvider>() == null) loadKoinModules(module { single { NetworkProvider() } })
        val prefs = koin.get<AppPreferences>()
        val context = koin.get<android.content.Context>()
        val moshi = Moshi.Builder().add(JsonRpcErrorAdapter()).build()
        // Each API gets its own Retrofit instance, sharing the Moshi above, with its base URL
        // passed through BackendHosts.rewrite.
        fun <T> api(base: String, type: Class<T>): T = Retrofit.Builder().baseUrl(BackendHosts.rewrite(base))
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(type)
        // Three of the repository's collaborators are none() proxies, while the real remote source
        // talks to the JSON-RPC, analytics and payment APIs.
        val account: AuthRemoteSource = AuthRepositoryImpl(
            AuthRemoteSourceImpl(
                context, api("https://gateway-api.prod.example/json-rpc/", JsonRpcApi::class.java),
                api("https://analytics.media.example/mobile/", AnalyticsApi::class.java),
                api("https://api.backend.example/api/v1/", PaymentApi::class.java), prefs
            ), none(), none(), none(), prefs
        )
        // One ContentApi instance is passed as both arguments of StripRemoteSourceImpl.
        val content = api("https://gateway-api.prod.broadcaster.example/json-rpc/", ContentApi::class.java)
        val strips: StripRepository = StripRepositoryImpl(
            context, StripRemoteSourceImpl(context, content, content), account, prefs,
            app.core.AgeRatingUseCase(account), app.core.AuthRepository(account)
        )
        // These are loaded after being built, so Koin hands out these instances, and
        // AnalyticsTracker2 becomes an inert proxy.
        loadKoinModules(module {
            single { account }
            single { strips }
            single<app.core.AnalyticsTracker2> { none() }
        })
    }

    /**
     * Every call on the proxy of interface T returns false for a primitive boolean, 0 for a
     * primitive int and null for anything else. Proxy accepts only interfaces for T.
     */
    private inline fun <reified T> none(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        when (m.returnType) { java.lang.Boolean.TYPE -> false; Integer.TYPE -> 0; else -> null }
    } as T
}
