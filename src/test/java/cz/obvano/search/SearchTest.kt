package cz.obvano.search

import android.os.Looper
import app.core.AuthRemoteSource
import app.core.LastSearchedUseCase
import app.core.saveNewSearchQuery
import cz.obvano.search.ui.searchFragment.SearchViewModel
import cz.obvano.search.ui.searchFragment.loadSearchedItems
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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

    /** The view model as the app's Koin builds it; the search tab is reached signed in. */
    private fun searchViewModel(): SearchViewModel {
        val koin = GlobalContext.get()
        runBlocking { koin.get<AuthRemoteSource>().authenticate("viewer@example.com", "Secret123", "Robolectric") }
        return koin.get()
    }
}
