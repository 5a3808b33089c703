package cz.obvano.mine

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.core.AnalyticsApi
import app.core.ApiResult
import app.core.AppPreferences
import app.core.AuthRemoteSource
import app.core.AuthRemoteSourceImpl
import app.core.AuthRepository2
import app.core.AuthRepositoryImpl
import app.core.BackendHosts
import app.core.ContentApi
import app.core.JsonRpcApi
import app.core.NetworkProvider
import app.core.PaymentApi
import app.core.RecombeeApi
import app.core.RecombeeRepository
import app.core.RecombeeRepositoryImpl
import app.core.StripRemoteSource
import app.core.StripRemoteSourceImpl
import app.core.StripRepository
import app.core.StripRepositoryImpl
import app.core.uu4
import com.squareup.moshi.Moshi
import cz.obvano.mine.ui.myListFragment.MyListFragment
import cz.obvano.network.adapters.JsonRpcErrorAdapter
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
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

/** The Mine tab's "My list" (job 24): the list, opened with the layout's watchlist strip, shows the titles on the profile's list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class MyListTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun myListShowsTheTitlesOnTheProfilesList() {
        val strips = bindData()
        server.addToWatchlist("viewer@example.com", "mov-1")
        val watchlist = runBlocking { strips.getStrip(null, "watchlist") }.second!!
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MyListFragment().apply { arguments = bundleOf("strip" to watchlist) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        var texts = emptyList<String>()
        for (attempt in 1..50) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            texts = visibleTexts(activity.window.decorView)
            if ("The River" in texts) break
            Thread.sleep(100)
        }
        assertTrue(texts.toString(), "My list" in texts && "The River" in texts && "Night Shift" !in texts)

        // The row's action takes the title off the list; the list reloads without it.
        activity.findViewById<View>(cz.obvano.mine.R.id.action_view).performClick()
        for (attempt in 1..50) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            if ("The River" !in visibleTexts(activity.window.decorView)) break
            Thread.sleep(100)
        }
        assertTrue(runBlocking { strips.getWatchlist("01HQ0000000000000000000001") }.data!!.isEmpty())
        assertTrue("The River" !in visibleTexts(activity.window.decorView))
    }

    /** What the data modules (not yet started by the app) bind, over the stub server, with the account signed in. */
    private fun bindData(): StripRepository {
        val koin = GlobalContext.get()
        if (koin.getOrNull<NetworkProvider>() == null) loadKoinModules(module { single { NetworkProvider() } })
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
            ), unused(), pickedProfile(), unused(), prefs
        )
        runBlocking { assertTrue(account.authenticate("viewer@example.com", "Secret123", "Robolectric").result is ApiResult.Success) }
        val content = api("https://gateway-api.prod.broadcaster.example/json-rpc/", ContentApi::class.java)
        val gateway = StripRemoteSourceImpl(context, content, content)
        val strips: StripRepository = StripRepositoryImpl(context, gateway, account, prefs, app.core.AgeRatingUseCase(account), app.core.AuthRepository(account))
        val recommendations = RecombeeRepositoryImpl(RecombeeRepository(api("https://rapi.recombee.com/", RecombeeApi::class.java), prefs, gateway), prefs)
        loadKoinModules(module {
            single { account }
            single { strips }
            single<StripRemoteSource> { recommendations }
            single<app.core.AnalyticsTracker2> { unused() }
        })
        return strips
    }

    /** The local cache as it is once the account's profile was picked on "who is watching". */
    private fun pickedProfile(): AuthRepository2 {
        val profile = app.core.UserProfileEntity(
            "01HQ0000000000000000000001", "Jana", "female", 1990, true, false,
            cz.obvano.cache.entity.AvatarEntity("av-fox", "", null), cz.obvano.cache.entity.ConsentEntity(0, null, null), false, null
        )
        return Proxy.newProxyInstance(AuthRepository2::class.java.classLoader, arrayOf(AuthRepository2::class.java)) { _, m, _ ->
            if (m.name == "getCurrentProfile") profile else null
        } as AuthRepository2
    }

    private fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A binding the list does not reach here (tracking, the cached user): answers nothing. */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        when (m.returnType) { java.lang.Boolean.TYPE -> false; Integer.TYPE -> 0; else -> null }
    } as T
}
