package app.core

import com.squareup.moshi.Moshi
import cz.obvano.network.adapters.JsonRpcErrorAdapter
import android.os.Looper
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer

/**
 * The rating dialog's choice as RatingDialogFragment drives its view model (phase one, then the stars and the send):
 * a 2-star rating, then the bad-rating form with a ticked problem, reach the stub's rating analytics endpoint with its stars and overlay.
 */
@RunWith(RobolectricTestRunner::class)
class RatingPromptTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun theChosenStarsReachTheRatingEndpoint() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = GlobalContext.get().get<AppPreferences>()
        val moshi = Moshi.Builder().add(uu4.FACTORY).add(JsonRpcErrorAdapter()).build()
        fun <T> api(base: String, type: Class<T>): T = Retrofit.Builder().baseUrl(BackendHosts.rewrite(base))
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(type)
        val remote = AuthRemoteSourceImpl(
            app, api("https://gateway-api.prod.example/json-rpc/", JsonRpcApi::class.java),
            api("https://analytics.media.example/mobile/", AnalyticsApi::class.java),
            api("https://api.backend.example/api/v1/", PaymentApi::class.java), prefs
        )
        val account = AuthRepositoryImpl(remote, unused(), unused(), unused(), prefs)
        val source = Proxy.newProxyInstance(AuthRemoteSource::class.java.classLoader, arrayOf(AuthRemoteSource::class.java)) { _, m, a ->
            when (m.name) {
                "sendRatingToAnalytics", "updateSubscriptionSettings" -> m.invoke(account, *a)
                "observeCurrentProfile" -> CurrentUserProfileFlow(flowOf(null))
                else -> throw AssertionError("the rating send does not use ${m.name}")
            }
        } as AuthRemoteSource
        val viewModel = RatingDialogViewModel(
            unused<AnalyticsTracker2>(), RatingRepository(source, RatingRepository.DeviceInfo("1.0")), app, prefs
        )

        viewModel.setRatingPhase(1)
        viewModel.setStars(2)
        val overlay = AnalyticsOverlayData(androidx.navigation.NavController(app), PresentationStyle.MODAL, "Rating", 42L)
        awaitMain(viewModel.sendRating(overlay, 2L, "", "bad"))
        // The bad-rating form: the ticked problem goes out as its label.
        viewModel.uiState.value = viewModel.uiState.value.copy(
            problems = listOf(RatingOption(1, R.string.rating_phase_one_title, selected = true), RatingOption(2, R.string.rating_phase_two_title))
        )
        awaitMain(viewModel.sendBadRating(overlay, 3L))

        val posts = server.analyticsPosts()
        assertEquals(2, posts.size)
        assertTrue(posts[0], posts[0].startsWith("/mobile/rating "))
        assertTrue(posts[0], posts[0].contains("\"feedback_stars\":2") && posts[0].contains("\"overlay_id\":42"))
        val label = RuntimeEnvironment.getApplication().getString(R.string.rating_phase_one_title)
        assertTrue(posts[1], posts[1].startsWith("/mobile/rating/bad ") && posts[1].contains(label))
    }

    /** The view model's scope runs on the main looper, as under the fragment. */
    private fun awaitMain(job: kotlinx.coroutines.Job) {
        val end = System.currentTimeMillis() + 20_000
        while (!job.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        throw AssertionError("the rating send does not use ${T::class.simpleName}.${m.name}")
    } as T
}
