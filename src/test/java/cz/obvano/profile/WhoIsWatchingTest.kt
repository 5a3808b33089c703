package cz.obvano.profile

import app.core.AnalyticsTracker2
import app.core.ProfileRepository
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** Job 10: the profile picker graph shows the account's profiles. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class WhoIsWatchingTest {
    private val server = StubServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun showsTheAccountsProfiles() {
        AccountScreens.signIn()
        // Bound by the data module (workersModule) once it compiles; a profile pick would reach it.
        loadKoinModules(module {
            single<AnalyticsTracker2> { untracked() }
            single<ProfileRepository> { AccountScreens.unused() }
        })
        val activity = AccountScreens.open(R.navigation.nav_pick_profile)

        val texts = AccountScreens.waitFor { AccountScreens.visibleTexts(activity.window.decorView).takeIf { "Jana" in it } }
        assertEquals(listOf("Jana"), texts?.filter { it == "Jana" })
    }

    /** FBAnalytics waits on bindings no module gives yet; the screen's tracking goes nowhere here. */
    private fun untracked(): AnalyticsTracker2 =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker2::class.java)) { _, m, _ ->
            when (m.returnType) { java.lang.Boolean.TYPE -> false; Integer.TYPE -> 0; else -> null }
        } as AnalyticsTracker2
}
