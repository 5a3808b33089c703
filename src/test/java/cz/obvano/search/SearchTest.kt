package cz.obvano.search

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.core.AnalyticsApi
import app.core.AppPreferences
import app.core.AuthRemoteSource
import app.core.AuthRemoteSourceImpl
import app.core.AuthRepositoryImpl
import app.core.BackendHosts
import app.core.ContentApi
import app.core.JsonRpcApi
import app.core.PaymentApi
import app.core.StripRemoteSourceImpl
import app.core.StripRepository
import app.core.StripRepositoryImpl
import app.core.uu4
import com.squareup.moshi.Moshi
import cz.obvano.network.adapters.JsonRpcErrorAdapter
import cz.obvano.search.ui.searchFragment.SearchFragment
import java.lang.reflect.Proxy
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer

/**
 * The search tab: SearchFragment, hosted in an activity as the app's main screen hosts it, searches the stub's
 * catalogue for a typed query, keeps the query for the next visit (Room) and shows the empty state for no match.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class SearchTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun aQueryShowsItsStripsIsKeptAndNoMatchShowsTheEmptyState() {
        bindData()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The main screen hosts its tabs under a navigation controller, which the screen's tracking reads.
        androidx.navigation.Navigation.setViewNavController(activity.findViewById(android.R.id.content), androidx.navigation.NavController(activity))
        var fragment = SearchFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // The search page shows first (its strips under the last-searched row), and its opening settles.
        assertTrue(waitFor(activity) { fragment.searchAdapter!!.itemCount > 0 })
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))

        search(fragment, "neighbours")
        assertTrue(waitFor(activity) { fragment.binding.groupSeries.isShown && fragment.seriesAdapter!!.itemCount > 0 })
        val series = fragment.seriesAdapter!!.currentList.map { (it as cz.obvano.domain.model.StripItem).title }
        assertTrue(series.contains("The Neighbours"))
        assertTrue(fragment.episodesAdapter!!.itemCount > 0)

        search(fragment, "qqxxzz")
        assertTrue(waitFor(activity) { "Nothing matches your search" in visibleTexts(activity.window.decorView) })
        assertEquals(View.GONE, fragment.binding.searchGroups.visibility)

        // The next visit: a new search screen lists the kept queries under "Last searched".
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        fragment = SearchFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertTrue(waitFor(activity) { visibleTexts(activity.window.decorView).containsAll(listOf("Last searched", "neighbours")) })
    }

    /** Types the query and presses the keyboard's search key. */
    private fun search(fragment: SearchFragment, query: String) {
        val input = fragment.binding.searchInput.editText!!
        input.setText(query)
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /** The results come from the server on background threads; the main looper runs until [done]. */
    private fun waitFor(activity: FragmentActivity, done: () -> Boolean): Boolean {
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
            if (done()) return true
            Thread.sleep(100)
        }
        return false
    }

    private fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** What the data modules (not yet started by the app) bind: the strips and the account over the stub server, signed in. */
    private fun bindData() {
        val koin = GlobalContext.get()
        val prefs = koin.get<AppPreferences>()
        val context = koin.get<android.content.Context>()
        val moshi = Moshi.Builder().add(uu4.FACTORY).add(JsonRpcErrorAdapter()).build()
        fun <T> api(base: String, type: Class<T>): T = Retrofit.Builder().baseUrl(BackendHosts.rewrite(base))
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(type)
        val account: AuthRemoteSource = AuthRepositoryImpl(
            AuthRemoteSourceImpl(
                context, api("https://gateway-api.prod.example/json-rpc/", JsonRpcApi::class.java),
                api("https://analytics.media.example/mobile/", AnalyticsApi::class.java),
                api("https://api.backend.example/api/v1/", PaymentApi::class.java), prefs
            ), none(), none(), none(), prefs
        )
        val content = api("https://gateway-api.prod.broadcaster.example/json-rpc/", ContentApi::class.java)
        val strips: StripRepository = StripRepositoryImpl(
            context, StripRemoteSourceImpl(context, content, content), account, prefs,
            app.core.AgeRatingUseCase(account), app.core.AuthRepository(account)
        )
        runBlocking { account.authenticate("viewer@example.com", "Secret123", "Robolectric") }
        loadKoinModules(module {
            single { account }
            single { strips }
            // The recommendation service as its source answers when it cannot be reached.
            single<app.core.StripRemoteSource> {
                Proxy.newProxyInstance(javaClass.classLoader, arrayOf(app.core.StripRemoteSource::class.java)) { _, m, _ ->
                    if (m.name == "fetchUsersToItem") app.core.ApiResponse<Any>(app.core.ApiResult.Error) else kotlinx.coroutines.flow.emptyFlow<Any>()
                } as app.core.StripRemoteSource
            }
            single<app.core.AnalyticsTracker2> { none() }
        })
    }

    private inline fun <reified T> none(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        when (m.returnType) { java.lang.Boolean.TYPE -> false; Integer.TYPE -> 0; else -> null }
    } as T
}
