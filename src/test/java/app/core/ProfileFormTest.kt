package app.core

import cz.obvano.domain.model.AgeRatingSlug
import cz.obvano.domain.model.UserProfile
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** The profile form (its use cases and its age-rating picker's view model) over the account repository against the stub server. */
@RunWith(RobolectricTestRunner::class)
class ProfileFormTest {
    private lateinit var server: StubServer
    private lateinit var repository: AuthRemoteSource

    @Before
    fun setUp() {
        server = StubServer.start()
        repository = GlobalContext.get().get()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun ageRatingPickerListsTheServedRatingsAndConfirmsThePick() = runBlocking {
        val viewModel = AgeRatingViewModel(AgeRatingSlug.KIDS_11, AgeRatingsFetcher(repository), DispatcherProvider(), GlobalContext.get().get())

        val state = withTimeout(10_000) { viewModel.stateFlow.first { it.ratings.isNotEmpty() } }
        assertEquals(listOf("Children", "Everyone"), state.ratings.map { it.label })
        assertTrue(state.response!!.result is ApiResult.Success)
        assertEquals(AgeRatingSlug.KIDS_11, state.selectedSlug)

        val confirmed = async(start = CoroutineStart.UNDISPATCHED) { viewModel.submitted.first() }
        viewModel.submitProfile()
        assertEquals(AgeRatingSlug.KIDS_11, withTimeout(5_000) { confirmed.await() })
    }

    @Test
    fun aProfileIsCreatedEditedAndRemoved() = runBlocking {
        assertTrue(repository.authenticate("viewer@example.com", "Secret123", "Robolectric").result is ApiResult.Success)
        val avatar = GetAvatarsUseCase(repository).fetch().data!!.first()
        val created = CreateProfileUseCase(repository).load(
            CreateProfileUseCase.Params(UserProfile("", "Kuba", avatar, "M", 2015, false, null, ageRating = AgeRatingSlug.KIDS_11), "")
        )
        val id = created.data!!
        assertEquals("Kuba", repository.getUserProfiles().data!!.single { it.id == id }.name)

        val profile = repository.getUserProfiles().data!!.single { it.id == id }
        assertTrue(EditProfileUseCase(repository).load(EditProfileUseCase.Params(profile.copy(name = "Jakub"), "", false)).result is ApiResult.Success)
        assertEquals("Jakub", repository.getUserProfiles().data!!.single { it.id == id }.name)

        DeleteProfileUseCase(repository).load(DeleteProfileUseCase.DeleteProfileParams(id))
        assertFalse(repository.getUserProfiles().data!!.any { it.id == id })
    }
}
