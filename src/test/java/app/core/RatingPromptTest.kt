package app.core

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
        // The app's view model over its rating repository and account repository.
        val viewModel = GlobalContext.get().get<RatingDialogViewModel>()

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
}
