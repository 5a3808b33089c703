package cz.obvano.search

import android.os.Looper
import app.core.AnalyticsApi
import app.core.AppPreferences
import app.core.AuthRemoteSource
import app.core.AuthRemoteSourceImpl
import app.core.AuthRepository2
import app.core.AuthRepositoryImpl
import app.core.BackendHosts
import app.core.ContentApi
import app.core.JsonRpcApi
import app.core.LastSearchedUseCase
import app.core.PaymentApi
import app.core.StripRemoteSourceImpl
import app.core.StripRepository
import app.core.StripRepositoryImpl
import app.core.saveNewSearchQuery
import app.core.uu4
import com.squareup.moshi.Moshi
import cz.obvano.network.adapters.JsonRpcErrorAdapter
import cz.obvano.search.ui.searchFragment.SearchViewModel
import cz.obvano.search.ui.searchFragment.loadSearchedItems
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer

/** The search tab's view model, from the app's Koin graph, searching the stub's catalogue and keeping the query (Room). */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun aQueryShowsMatchingStripsAndIsKept() = runBlocking {
        val vm = searchViewModel()
        vm.loadSearchedItems("neighbours")
        val episodes = vm.episodesFlow.first().items
        val series = vm.seriesFlow.first().items
        assertTrue(series.any { it.title == "The Neighbours" })
        assertTrue(episodes.isNotEmpty())
        assertEquals(episodes.size + series.size + vm.moviesFlow.first().items.size, vm.episodesFlow.first().count)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SearchViewModel.SearchPhase.SEARCH_CONTENT, vm.searchPhaseFlow.value)

        vm.saveNewSearchQuery("neighbours")
        val saved = GlobalContext.get().get<LastSearchedUseCase>().fetch().first()
        assertEquals(listOf("neighbours"), saved.map { it.query })
    }

    @Test
    fun aQueryMatchingNothingShowsTheEmptyState() = runBlocking {
        val vm = searchViewModel()
        vm.loadSearchedItems("qqxxzz")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, vm.moviesFlow.first().count)
        assertEquals(SearchViewModel.SearchPhase.SEARCH_CONTENT_EMPTY, vm.searchPhaseFlow.value)
    }

    /** The view model as the app's Koin builds it, with the strips over the stub server (the data modules do not bind them yet). */
    private fun searchViewModel(): SearchViewModel {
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
        val remote = StripRemoteSourceImpl(context, content, content)
        val strips: StripRepository = StripRepositoryImpl(
            context, remote, account, prefs,
            app.core.AgeRatingUseCase(account), app.core.AuthRepository(account)
        )
        // The search tab is reached signed in.
        runBlocking { account.authenticate("viewer@example.com", "Secret123", "Robolectric") }
        loadKoinModules(module {
            single { account }
            single { strips }
            single<app.core.StripRemoteSource> { none() }
            single<app.core.AnalyticsTracker2> { none() }
        })
        return koin.get()
    }

    private inline fun <reified T> none(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        when (m.returnType) { java.lang.Boolean.TYPE -> false; Integer.TYPE -> 0; else -> null }
    } as T
}
