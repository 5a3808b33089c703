/*
 * Builds the recommendation repository by hand from two Retrofit clients aimed at the stub server
 * and the app's preferences, then pages one strip's recommendations through a PagingDataPresenter.
 * The test waits for the first page of three items, reads the last one to trigger an append, and
 * checks all titles in order. A stub server is started before each test and stopped after it.
 */
package app.core

import androidx.paging.LoadState
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import com.squareup.moshi.Moshi
import cz.obvano.domain.model.AgeRating
import cz.obvano.domain.model.Strip
import cz.obvano.domain.model.StripItem
import cz.obvano.network.adapters.JsonRpcErrorAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer

/** A recommendation strip (items to user) through RecombeeRepositoryImpl over RecombeeRepository against the stub server. */
@RunWith(RobolectricTestRunner::class)
class RecombeeRepositoryTest {
    private lateinit var server: StubServer
    private lateinit var repository: StripRemoteSource

    @Before
    fun setUp() {
        server = StubServer.start()
        val prefs = GlobalContext.get().get<AppPreferences>()
        // Both clients share this Moshi, so JSON-RPC error bodies decode through the same adapter
        // in each.
        val moshi = Moshi.Builder().add(JsonRpcErrorAdapter()).build()
        fun retrofit(url: String) = Retrofit.Builder().baseUrl(BackendHosts.rewrite(url))
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
        val content = retrofit("https://gateway-api.prod.broadcaster.example/json-rpc/").create(ContentApi::class.java)
        val recombee = retrofit("https://rapi.recombee.com/").create(RecombeeApi::class.java)
        // The same ContentApi instance fills both API parameters of the fallback source, which
        // RecombeeRepository receives next.
        val fallback = StripRemoteSourceImpl(RuntimeEnvironment.getApplication(), content, content)
        repository = RecombeeRepositoryImpl(RecombeeRepository(recombee, prefs, fallback), prefs)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theForYouStripPagesTheRecommendedTitlesWithoutBonuses() = runBlocking {
        val strip = Strip("strip-for-you", "for-you", "For you", null, 0, null, null, null, null, null, null, null, null, infoMessage = null)
        // Events are ignored: the test reads only the presenter's size, snapshot and load states.
        // The Unconfined dispatcher handles events in the collecting coroutine.
        val presenter = object : PagingDataPresenter<StripItem>(Dispatchers.Unconfined) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<StripItem>) {}
        }
        // collectFrom suspends for as long as the paging stream lives, so collection runs in a
        // child coroutine; runBlocking waits for its children and would not return until this job
        // is cancelled.
        val pages = launch {
            repository.recommendItemsToUser(
                3, AgeRating(null, "", "", null, null, emptyList()), strip, "homepage-for-you",
                "6f1c2b7e-0d4a-4c1e-9a51-3c2f0e8b7a10", null, null, emptyList(), false
            ).collectLatest { presenter.collectFrom(it) }
        }
        // The first page holds 3; reading past it loads the next page of the same recommendation.
        withTimeout(20_000) { presenter.loadStateFlow.first { it?.refresh is LoadState.NotLoading && presenter.size == 3 } }
        // Reading index 2, the last loaded item, through the presenter sends an access hint near
        // the end, and that starts the append.
        presenter[2]
        // This waits until the append has finished and the list has grown past the first page's 3
        // items; the assertion then expects 6 titles.
        withTimeout(20_000) { presenter.loadStateFlow.first { it?.append is LoadState.NotLoading && presenter.size > 3 } }
        assertEquals(
            listOf("The River", "Night Shift", "Summer Camp", "Mountains of Glass", "The Neighbours", "Cold Case Unit"),
            presenter.snapshot().items.map { it.title }
        )
        // Cancelling the collector lets runBlocking finish.
        pages.cancel()
    }
}
