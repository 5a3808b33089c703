package cz.obvano.dashboard

import app.core.AgeRatingUseCase
import app.core.AnalyticsApi
import app.core.AppPreferences
import app.core.AuthRemoteSource
import app.core.AuthRemoteSourceImpl
import app.core.AuthRepository
import app.core.AuthRepositoryImpl
import app.core.BackendHosts
import app.core.ContentApi
import app.core.CoroutineScopeHolder2
import app.core.DispatcherProvider
import app.core.JsonRpcApi
import app.core.MarkNotificationAsReadUseCase
import app.core.NavigationEvents
import app.core.NotificationCenterViewModel
import app.core.PaymentApi
import app.core.SetNotificationAsViewedUseCase
import app.core.StripRemoteSourceImpl
import app.core.StripRepositoryImpl
import app.core.TitleWithSections
import app.core.UserNameLoader
import app.core.setNotificationAsRead
import app.core.toUserProfile
import app.core.uu4
import com.squareup.moshi.Moshi
import cz.obvano.network.adapters.JsonRpcErrorAdapter
import java.lang.reflect.Proxy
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
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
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
        val prefs = GlobalContext.get().get<AppPreferences>()
        val moshi = Moshi.Builder().add(uu4.FACTORY).add(JsonRpcErrorAdapter()).build()
        fun <T> api(base: String, type: Class<T>): T = Retrofit.Builder().baseUrl(BackendHosts.rewrite(base))
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(type)
        val context = RuntimeEnvironment.getApplication()
        val remote = AuthRemoteSourceImpl(
            context, api("https://gateway-api.prod.example/json-rpc/", JsonRpcApi::class.java),
            api("https://analytics.media.example/mobile/", AnalyticsApi::class.java),
            api("https://api.backend.example/api/v1/", PaymentApi::class.java), prefs
        )
        AuthRepositoryImpl(remote, unused(), unused(), unused(), prefs).authenticate("viewer@example.com", "Secret123", "Robolectric")
        val profile = remote.getAllProfiles().data!!.result!!.data!!.first().toUserProfile()
        // The profile in use, as the account repository keeps it.
        val account = Proxy.newProxyInstance(AuthRemoteSource::class.java.classLoader, arrayOf(AuthRemoteSource::class.java)) { _, m, _ ->
            if (m.name == "getCurrentProfile") profile else throw AssertionError("the centre does not use ${m.name}")
        } as AuthRemoteSource
        val content = api("https://gateway-api.prod.broadcaster.example/json-rpc/", ContentApi::class.java)
        val repository = StripRepositoryImpl(
            context, StripRemoteSourceImpl(context, content, content), account, prefs, AgeRatingUseCase(account), AuthRepository(account)
        )
        val viewModel = NotificationCenterViewModel(
            UserNameLoader(repository, account), SetNotificationAsViewedUseCase(repository, account),
            MarkNotificationAsReadUseCase(repository, account), NavigationEvents(), DispatcherProvider(), CoroutineScopeHolder2(), unused()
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

    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        throw AssertionError("the centre does not use ${T::class.simpleName}.${m.name}")
    } as T
}
