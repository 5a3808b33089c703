package app.core

import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.squareup.moshi.Moshi
import cz.obvano.domain.model.StripItem
import cz.obvano.network.adapters.JsonRpcErrorAdapter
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
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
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
        val prefs = GlobalContext.get().get<AppPreferences>()
        val moshi = Moshi.Builder().add(uu4.FACTORY).add(JsonRpcErrorAdapter()).build()
        val context = RuntimeEnvironment.getApplication()
        fun <T> api(base: String, type: Class<T>): T = Retrofit.Builder().baseUrl(BackendHosts.rewrite(base))
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(type)
        // Signed out: no current profile, the server's age ratings.
        val account: AuthRemoteSource = AuthRepositoryImpl(
            AuthRemoteSourceImpl(
                context, api("https://gateway-api.prod.example/json-rpc/", JsonRpcApi::class.java),
                api("https://analytics.media.example/mobile/", AnalyticsApi::class.java),
                api("https://api.backend.example/api/v1/", PaymentApi::class.java), prefs
            ), unused(), signedOut(), unused(), prefs
        )
        val api = api("https://gateway-api.prod.broadcaster.example/json-rpc/", ContentApi::class.java)
        repository = StripRepositoryImpl(
            context, StripRemoteSourceImpl(context, api, api), account, prefs, AgeRatingUseCase(account), AuthRepository(account)
        )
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
        val genres = repository.fetchStrips("homepage").data!!.single { it.title == "Genres" }

        val items = loader.flowFor(StripContentLoader.Params(genres)).first().items()

        assertEquals(listOf("Drama", "Comedy", "Crime", "Family", "Documentary", "News"), items.map { it.title })
    }

    private suspend fun androidx.paging.PagingData<StripItem>.items(): List<StripItem> {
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
        return differ.snapshot().items
    }

    private fun unusedWork() = GetRecombeeUsersToItemWork(unused(), AuthRepository(unused()), AgeRatingUseCase(unused()), repository)

    /** The account's local store with nothing saved: no profile is chosen. */
    private fun signedOut(): AuthRepository2 =
        Proxy.newProxyInstance(AuthRepository2::class.java.classLoader, arrayOf(AuthRepository2::class.java)) { _, _, _ -> null } as AuthRepository2

    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        throw AssertionError("a genre strip does not use ${T::class.simpleName}.${m.name}")
    } as T
}
