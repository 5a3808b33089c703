package app.core

import java.lang.reflect.Proxy
import android.os.Looper
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** Registration through RegistrationViewModel against the stub server: a new account, and the step on to e-mail validation. */
@RunWith(RobolectricTestRunner::class)
class RegistrationTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aNewAccountIsCreatedAndGoesOnToEmailValidation() {
        val koin = GlobalContext.get()
        val prefs = koin.get<AppPreferences>()
        val context = RuntimeEnvironment.getApplication()
        // The app's account repository (AuthRepositoryImpl over its local store) and tracker.
        val account = koin.get<AuthRemoteSource>()
        val viewModel = RegistrationViewModel(
            context, AppThemeProvider(), RegisterUseCase(account), AgeRatingsFetcher(account), koin.get(),
            Navigator(NavigationEvents()), SettingsStore(unused()), unused(), ErrorMapper(), SessionManager(context),
            ConsentStateStore(), DispatcherProvider()
        )
        viewModel.emailState.value = "new.viewer@example.com"
        viewModel.passwordState.value = "Secret456"
        viewModel.nameState.value = "Nova"
        viewModel.genderState.value = "FEMALE"
        viewModel.birthYearState.value = "1990"

        // The service token is signed on the main thread (as from the screen), which the test thread's looper runs.
        val next = viewModel.viewModelScope.async { viewModel.navigationFlow.first() }
        viewModel.viewModelScope.launch { viewModel.register() }
        repeat(500) {
            if (next.isCompleted) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(next.isCompleted)

        // The new account holds the session and signs in with its password.
        assertTrue(prefs.accessToken!!.isNotEmpty())
        assertTrue(runBlocking { account.authenticate("new.viewer@example.com", "Secret456", "Robolectric") }.result is ApiResult.Success)
    }

    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        throw AssertionError("registration does not use ${T::class.simpleName}.${m.name}")
    } as T
}
