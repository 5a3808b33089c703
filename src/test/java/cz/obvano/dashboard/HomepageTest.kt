package cz.obvano.dashboard

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.core.AnalyticsApi
import app.core.AppPreferences
import app.core.AuthRemoteSource
import app.core.AuthRemoteSourceImpl
import app.core.AuthRepository2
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
import cz.obvano.dashboard.ui.homepageFragment.HomepageFragment
import cz.obvano.network.adapters.JsonRpcErrorAdapter
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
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

/** The home tab: HomepageFragment, hosted in an activity as the app's main screen hosts it, shows the stub's homepage strips. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class HomepageTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun homeShowsThePageLayoutsStrips() {
        bindData()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, HomepageFragment()).commitNow()

        var texts = emptyList<String>()
        // The strips come from the server on background threads; the main looper runs until they show.
        for (attempt in 1..50) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            texts = visibleTexts(activity.window.decorView)
            if ("Today on TV" in texts) break
            Thread.sleep(100)
        }
        // The layout's strips in its order, each under its title (the upsell banner carries no title).
        val titles = listOf("New releases", "Continue watching", "For you", "Live TV", "Genres", "Today on TV")
        assertEquals(titles, texts.filter { it in titles })
    }

    /** What the data modules (not yet started by the app) bind: the strips and the account over the stub server. */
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
            ), unused(), signedOut(), unused(), prefs
        )
        val content = api("https://gateway-api.prod.broadcaster.example/json-rpc/", ContentApi::class.java)
        val strips: StripRepository = StripRepositoryImpl(
            context, StripRemoteSourceImpl(context, content, content), account, prefs,
            app.core.AgeRatingUseCase(account), app.core.AuthRepository(account)
        )
        loadKoinModules(module {
            single { account }
            single { strips }
            // FBAnalytics waits on bindings no module gives yet (ProfileRepository, ...); the screen's tracking goes nowhere here.
            single<app.core.AnalyticsTracker2> { untracked() }
        })
    }

    private fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun untracked(): app.core.AnalyticsTracker2 =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(app.core.AnalyticsTracker2::class.java)) { _, m, _ ->
            when (m.returnType) { java.lang.Boolean.TYPE -> false; Integer.TYPE -> 0; else -> null }
        } as app.core.AnalyticsTracker2

    private fun signedOut(): AuthRepository2 =
        Proxy.newProxyInstance(AuthRepository2::class.java.classLoader, arrayOf(AuthRepository2::class.java)) { _, _, _ -> null } as AuthRepository2

    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        throw AssertionError("not reached on the home page: ${T::class.simpleName}.${m.name}")
    } as T
}
