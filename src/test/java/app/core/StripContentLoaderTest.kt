/*
 * Runs StripContentLoader against the stub server using the strip repository and account source
 * from Koin. Every other collaborator is a proxy that throws AssertionError on any call. The test
 * fetches the homepage layout, picks the strip titled "Genres", takes the first PagingData the
 * loader emits for it, and drains that through an AsyncPagingDataDiffer to compare titles. A call
 * into any proxied collaborator fails the test and names the type and method.
 */
package app.core

import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import cz.obvano.domain.model.StripItem
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** The homepage's strip items: StripContentLoader picks each strip's source (here the genre list) against the stub server. */
@RunWith(RobolectricTestRunner::class)
class StripContentLoaderTest {
    private lateinit var server: StubServer
    private lateinit var repository: StripRepository
    private lateinit var loader: StripContentLoader

    @Before
    fun setUp() {
        server = StubServer.start()
        // Signed out: no current profile, the server's age ratings. The app's account and strips repositories.
        val account = GlobalContext.get().get<AuthRemoteSource>()
        // The type argument is inferred from the field, so this resolves StripRepository.
        repository = GlobalContext.get().get()
        // Only the api strips' sources are reached for a genre strip; the others must stay untouched.
        loader = StripContentLoader(
            unused(), StripItemsFlow(repository), StripItemFlow(repository), WatchlistUseCase(repository, unusedWork()),
            AuthRepository(account), AgeRatingUseCase(account), unusedWork(), EpgProgramListUseCase(unused())
        )
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theGenreStripListsTheServersGenres() = runBlocking {
        // single throws if no strip, or more than one, has this title.
        val genres = repository.fetchStrips("homepage").data!!.single { it.title == "Genres" }

        // Only the first emission of the loader's flow is read; later emissions are ignored.
        val items = loader.flowFor(StripContentLoader.Params(genres)).first().items()

        assertEquals(listOf("Drama", "Comedy", "Crime", "Family", "Documentary", "News"), items.map { it.title })
    }

    private suspend fun androidx.paging.PagingData<StripItem>.items(): List<StripItem> {
        // Both dispatchers are Unconfined, so diffing and presenting run in the calling coroutine
        // without a looper. The update callbacks do nothing because only the snapshot is read.
        val differ = AsyncPagingDataDiffer(
            object : DiffUtil.ItemCallback<StripItem>() {
                override fun areItemsTheSame(a: StripItem, b: StripItem) = a.id == b.id
                override fun areContentsTheSame(a: StripItem, b: StripItem) = a == b
            },
            object : ListUpdateCallback {
                override fun onInserted(position: Int, count: Int) {}
                override fun onRemoved(position: Int, count: Int) {}
                override fun onMoved(fromPosition: Int, toPosition: Int) {}
                override fun onChanged(position: Int, count: Int, payload: Any?) {}
            },
            Dispatchers.Unconfined, Dispatchers.Unconfined
        )
        differ.submitData(this)
        // snapshot holds the items loaded so far, without placeholders.
        return differ.snapshot().items
    }

    /**
     * Only the repository here is real; the work's other collaborators are throwing proxies.
     */
    private fun unusedWork() = GetRecombeeUsersToItemWork(unused(), AuthRepository(unused()), AgeRatingUseCase(unused()), repository)

    /**
     * Proxy works only for interfaces, so T must be one or newProxyInstance throws
     * IllegalArgumentException. Every method throws, toString included.
     */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        throw AssertionError("a genre strip does not use ${T::class.simpleName}.${m.name}")
    } as T
}
