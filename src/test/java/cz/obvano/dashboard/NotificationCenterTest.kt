package cz.obvano.dashboard

import app.core.AuthRemoteSource
import app.core.CoroutineScopeHolder2
import app.core.DispatcherProvider
import app.core.MarkNotificationAsReadUseCase
import app.core.NavigationEvents
import app.core.NotificationCenterViewModel
import app.core.SetNotificationAsViewedUseCase
import app.core.StripRepository
import app.core.TitleWithSections
import app.core.UserNameLoader
import app.core.setNotificationAsRead
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * The notification centre's list through NotificationCenterViewModel over StripRepositoryImpl against the stub
 * server, signed in: the stub's notifications by section, all marked viewed by the load, one marked read on opening.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationCenterTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun listsTheNotificationsBySectionAndMarksThemViewedAndRead() = runBlocking {
        // The app's account and strips repositories; the profile chosen after sign-in is kept in the local store.
        val account = GlobalContext.get().get<AuthRemoteSource>()
        account.authenticate("viewer@example.com", "Secret123", "Robolectric")
        val profile = account.getUserProfiles().data!!.first()
        account.saveProfileLocally(profile)
        val repository = GlobalContext.get().get<StripRepository>()
        val viewModel = NotificationCenterViewModel(
            UserNameLoader(repository, account), SetNotificationAsViewedUseCase(repository, account),
            MarkNotificationAsReadUseCase(repository, account), NavigationEvents(), DispatcherProvider(), CoroutineScopeHolder2(), GlobalContext.get().get()
        )
        repository.refreshNotificationCount(profile.userId)
        assertEquals(3, repository.notificationCount.first())

        viewModel.loadNotifications()
        val sections = withTimeout(10_000) { viewModel.notificationsFlow.first { it.isNotEmpty() } }
            .map { entry -> (entry as TitleWithSections).sections.map { group -> group.notifications.map { it.id } } }
        assertEquals(listOf(listOf(listOf("ntf-2")), listOf(listOf("ntf-1")), listOf(listOf("ntf-3"))), sections)
        withTimeout(10_000) { viewModel.loadingFlow.first { !it } }
        repository.refreshNotificationCount(profile.userId)
        assertEquals(0, repository.notificationCount.first())

        viewModel.setNotificationAsRead("ntf-1")
        assertNotNull(repository.loadForUser(profile.userId).data!!.released.single().readAt)
    }
}
