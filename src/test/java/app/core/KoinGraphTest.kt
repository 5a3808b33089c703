package app.core

import cz.obvano.cache.PrimaDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The app's Koin graph (started by CleevioApp) opens the database through DatabaseFactory. */
@RunWith(RobolectricTestRunner::class)
class KoinGraphTest {

    @Test
    fun databaseOpensWithAStoredKey() {
        val koin = GlobalContext.get()
        val database = koin.get<PrimaDatabase>()
        koin.get<UserInfoDao>()

        assertTrue(database.openHelper.writableDatabase.isOpen)
        // The key is made once and kept, so the encrypted file opens again next start.
        val key = koin.get<SessionManager>().storage.value.readDatabaseKey()
        assertTrue(key.isNotEmpty())
        assertEquals(key, SessionStorage(koin.get()).readDatabaseKey())
    }
}
