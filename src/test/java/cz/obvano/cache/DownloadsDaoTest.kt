/*
 * Builds an in-memory Room database, stores two downloads through avatarDao, sets one download's
 * drupalId through the update use case and reads every row back through the get-all use case. The
 * inserts must come before the update, and the read must come after it, for the assertion to hold.
 */
package cz.obvano.cache

import androidx.room.Room
import app.core.GetAllDownloadedMediaUseCase
import app.core.TitleFormat
import app.core.UpdateDrupalIdToDownloadedUseCase
import cz.obvano.domain.model.DownloadedMedia
import cz.obvano.domain.model.StripType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.ZonedDateTime

/** The login check's download steps through the generated database: stored, drupalId set, read back. */
@RunWith(RobolectricTestRunner::class)
class DownloadsDaoTest {

    @Test
    fun drupalIdIsStoredForTheDownloadAndReadBack() = runBlocking {
        // The in-memory database exists only until it is closed, so each run starts empty.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PrimaDatabase::class.java).build()
        val dao = db.avatarDao
        val premiere = ZonedDateTime.parse("2024-03-01T20:15:00+01:00")
        val media = DownloadedMedia(
            "play-1", "vdm-1", null, null, null, "https://img/land.jpg", StripType.EPISODE, false, "Episode 3",
            "Season 1", "Series", "Show", null, 10, 2, TitleFormat.EPISODE_NAME, 1, 3, premiere, 1800L, null
        )
        dao.insert(media)
        // This row differs only in playId and vdmId, so it shows that the update changes the
        // matched playId alone.
        dao.insert(media.copy(playId = "play-2", vdmId = "vdm-2"))

        UpdateDrupalIdToDownloadedUseCase(dao)(UpdateDrupalIdToDownloadedUseCase.Params("play-1", 4711))

        // Sorting by playId stops the comparison from depending on the order the DAO returns rows.
        // "play-1" sorts before "play-2".
        val all = GetAllDownloadedMediaUseCase(dao)(Unit).sortedBy { it.playId }
        // Apart from drupalId 4711, every field must come back equal to what was inserted,
        // including the ZonedDateTime.
        assertEquals(listOf(media.copy(drupalId = 4711), media.copy(playId = "play-2", vdmId = "vdm-2")), all)
        db.close()
    }
}
