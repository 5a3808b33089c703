package cz.obvano.core.player

import app.core.AppPreferences
import app.core.AuthRemoteSource
import app.core.DeviceIdUseCase
import app.core.PlayerBasedViewModel
import com.evnorix.ottplayer.MediaProvider
import com.evnorix.ottplayer.prima.provider.PrimaMediaProvider
import cz.obvano.app.AppStart
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer

/**
 * Job 25 from the player screens' side: their view model (from the app's graph) asks PlaybackRepository for a title
 * online, which builds the viewer's Prima provider (user, profile, device slot, token) that loads the stub's play data.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerViewModelTest {

    @Test
    fun onlineTitleGivesTheViewersProviderWithItsStream() = runBlocking {
        val server = StubServer.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            AppStart.online(app)
            val koin = GlobalContext.get()
            val account = koin.get<AuthRemoteSource>()
            account.authenticate("viewer@example.com", "Secret123", "Robolectric")
            account.saveProfileLocally(account.getUserProfiles().data!!.first())
            val prefs = koin.get<AppPreferences>()
            prefs.setDeviceId(koin.get<DeviceIdUseCase>().remoteSource.generateDeviceUid().data)
            account.registerDevice(prefs.getDeviceId()!!, "Robolectric")

            val viewModel = koin.get<PlayerBasedViewModel>()
            viewModel.prepareMediaProvider("trailer-mov-1", true)
            val provider = withTimeout(20_000) { viewModel.mediaProvider.filterNotNull().first() }

            provider as PrimaMediaProvider
            assertEquals("trailer-mov-1", provider.contentId)
            val result = provider.createLoadResult(app)
            assertTrue(result.toString(), result is MediaProvider.MediaLoadResult.LoadResultImpl)
        } finally {
            server.stop()
        }
    }
}
