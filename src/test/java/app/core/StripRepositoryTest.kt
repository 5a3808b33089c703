/*
 * Fetches page layouts from the stub server through the strip repository Koin provides. It checks
 * a known page's strip titles in order and an unknown page's error result. A stub server is
 * started before each test and stopped after it.
 */
package app.core

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** The home layout's strips through StripRepositoryImpl over StripRemoteSourceImpl against the stub server. */
@RunWith(RobolectricTestRunner::class)
class StripRepositoryTest {
    private lateinit var server: StubServer
    private lateinit var repository: StripRepository

    @Before
    fun setUp() {
        server = StubServer.start()
        // The app's strips repository (CleevioApp has started Koin).
        repository = GlobalContext.get().get()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun homeLayoutGivesItsStripsInOrderWithTheUpsellForTheFreeTier() = runBlocking {
        val result = repository.fetchStrips("homepage")

        // The status is asserted first, because data!! on an error result would fail with a
        // NullPointerException instead.
        assertTrue(result.status is ApiResult.Success)
        assertEquals(
            listOf("Go premium", "New releases", "Continue watching", "For you", "Live TV", "Genres", "Today on TV", "From the archive"),
            result.data!!.map { it.title }
        )
    }

    @Test
    fun anUnknownPageIsAnErrorWithTheServersMessage() = runBlocking {
        // An unknown slug gives no data, and the server's message is carried unchanged in
        // error.message.
        val result = repository.fetchStrips("no-such-page")

        assertTrue(result.status is ApiResult.Error)
        assertNull(result.data)
        // The expected message contains the requested slug, so it must come from this request and
        // not from a fixed text.
        assertEquals("no such page no-such-page", result.error!!.message)
    }
}
