package cz.obvano.stripDetail

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.core.AnalyticsApi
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
import app.core.StripRemoteSource
import app.core.StripRemoteSourceImpl
import app.core.StripRepository
import app.core.StripRepositoryImpl
import app.core.SubscriptionRepository
import app.core.uu4
import com.squareup.moshi.Moshi
import cz.obvano.domain.model.HomepageFilterItem
import cz.obvano.network.adapters.JsonRpcErrorAdapter
import cz.obvano.stripDetail.ui.stripDetailFragment.StripDetailFragment
import java.lang.reflect.Proxy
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

/** "See all" of a home strip (job 18): the strip detail, opened with the strip's slug as the deeplinks open it, lists the strip's items. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class StripDetailTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun stripOpenedBySlugShowsItsTitleAndItems() {
        bindData()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The screen reports its view through the navigation it is shown in, as under the app's nav host.
        Navigation.setViewNavController(activity.findViewById(android.R.id.content), NavController(activity))
        val fragment = StripDetailFragment().apply {
            arguments = bundleOf("categoryType" to HomepageFilterItem.Category.CategoryType.NONE, "stripSlug" to "genres")
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        var texts = emptyList<String>()
        for (attempt in 1..50) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            texts = visibleTexts(activity.window.decorView)
            if ("Drama" in texts) break
            Thread.sleep(100)
        }
        assertTrue(texts.toString(), "Genres" in texts && texts.containsAll(listOf("Drama", "Comedy", "Crime")))
    }

    /** What the data modules (not yet started by the app) bind: the strips and the account over the stub server. */
    private fun bindData() {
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
            ), stub(), stub(), stub(), prefs
        )
        val content = api("https://gateway-api.prod.broadcaster.example/json-rpc/", ContentApi::class.java)
        val strips: StripRepository = StripRepositoryImpl(
            context, StripRemoteSourceImpl(context, content, content), account, prefs,
            app.core.AgeRatingUseCase(account), app.core.AuthRepository(account)
        )
        loadKoinModules(module {
            single { account }
            single { strips }
            single { SubscriptionRepository(account) }
            single<StripRemoteSource> { stub() }
            single<app.core.AnalyticsTracker2> { stub() }
        })
    }

    private fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A binding this list does not reach (signed out, no recommendations, no tracking): answers nothing. */
    private inline fun <reified T> stub(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        when (m.returnType) { java.lang.Boolean.TYPE -> false; Integer.TYPE -> 0; else -> null }
    } as T
}
