package app.core

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import cz.obvano.domain.model.DownloadedMedia
import cz.obvano.domain.model.StripType
import kotlinx.coroutines.flow.Flow
import java.time.ZonedDateTime
import java.util.concurrent.Callable

/**
 * Room's implementation of DownloadedMediaDao over the DownloadedMediaEntity table (one row per
 * playId), in the form of the other generated DAOs. Every value goes into the SQL as a bound
 * parameter. The table keeps no download status, time or DownloadItem, so the members that would
 * need one throw UnsupportedOperationException.
 */
class DownloadedMediaDaoImpl(@JvmField val database: RoomDatabase) : DownloadedMediaDao {
    /**
     * Turns the entity's bitmap into the image column's bytes on insert, and those bytes back into
     * a bitmap on read.
     */
    @JvmField
    val converters = BitmapConverters()

    /**
     * Binds one entity to the INSERT statement. Room's EntityInsertionAdapter acquires the
     * statement, binds it, executes it and releases it on each insert call.
     */
    private val insertionAdapter = object : EntityInsertionAdapter<DownloadedMediaEntity>(database) {
        // With OR REPLACE, a new row that clashes with a stored one on a unique key replaces it,
        // so inserting the same media again overwrites its record. The 21 placeholders follow the
        // column list in order.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `DownloadedMediaEntity` (`playId`,`vdmId`,`drupalId`,`type`,`title`,`subtitle`," +
                "`toBeDeletedOnBE`,`image`,`imageUrlPortrait`,`imageUrlLandscape`,`programSeriesCount`," +
                "`programEpisodeCount`,`programSeasonsCount`,`episodeDisplayType`,`seasonNumber`,`episodeNumber`," +
                "`premiereDateTime`,`videoLength`,`origin`,`stripTitle`,`programTitle`) " +
                "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Index n fills the nth column named in createQuery, so a new column needs its name, a
        // placeholder and a bind line at the same position. Nullable values go through the
        // bindString and bindLong helpers, which bind NULL for null; non-null columns are bound
        // directly.
        override fun bind(statement: SupportSQLiteStatement, entity: DownloadedMediaEntity) {
            statement.bindString(1, entity.playId)
            statement.bindString(2, entity.vdmId)
            // The Int drupalId is widened to Long for bindLong, and null stays NULL.
            bindLong(statement, 3, entity.drupalId?.toLong())
            statement.bindString(4, entity.type)
            statement.bindString(5, entity.title)
            statement.bindString(6, entity.subtitle)
            // The boolean is stored as an integer, with true bound as 1 and false as 0. readEntity
            // turns it back by comparing with 0.
            statement.bindLong(7, if (entity.toBeDeletedOnBE) 1L else 0L)
            // When fromBitmap yields null, the column gets NULL instead of a blob.
            val image = converters.fromBitmap(entity.image)
            if (image == null) statement.bindNull(8) else statement.bindBlob(8, image)
            bindString(statement, 9, entity.imageUrlPortrait)
            bindString(statement, 10, entity.imageUrlLandscape)
            bindLong(statement, 11, entity.programSeriesCount?.toLong())
            bindLong(statement, 12, entity.programEpisodeCount?.toLong())
            bindLong(statement, 13, entity.programSeasonsCount?.toLong())
            bindString(statement, 14, entity.episodeDisplayType)
            bindLong(statement, 15, entity.seasonNumber?.toLong())
            bindLong(statement, 16, entity.episodeNumber?.toLong())
            bindString(statement, 17, entity.premiereDateTime)
            bindLong(statement, 18, entity.videoLength)
            bindString(statement, 19, entity.origin)
            statement.bindString(20, entity.stripTitle)
            bindString(statement, 21, entity.programTitle)
        }
    }

    /**
     * A SharedSQLiteStatement compiles its SQL once and reuses the statement across calls. write
     * acquires it and releases it.
     */
    private val deleteByPlayId = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM DownloadedMediaEntity WHERE playId = ?"
    }

    private val deleteAll = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM DownloadedMediaEntity"
    }

    /**
     * The first placeholder is the new drupalId and the second the playId, and updateProgress
     * binds them in that order.
     */
    private val updateDrupalId = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "UPDATE DownloadedMediaEntity SET drupalId = ? WHERE playId = ?"
    }

    override suspend fun insert(downloadedMedia: DownloadedMedia) {
        val entity = downloadedMedia.toEntity()
        // The explicit transaction makes a failing insert roll back. setTransactionSuccessful is
        // reached only when insert returns, and endTransaction in finally commits or rolls back
        // accordingly.
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                insertionAdapter.insert(entity)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    /**
     * Removes the row whose playId equals url. When no row matches, nothing is deleted and nothing
     * is thrown.
     */
    override suspend fun deleteByUrl(url: String) {
        write(deleteByPlayId) { it.bindString(1, url) }
    }

    /**
     * The DELETE has no placeholder, so nothing is bound and every row of the table is removed.
     */
    override suspend fun clearAll() {
        write(deleteAll) {}
    }

    /** Sets the row's drupalId: its one caller, UpdateDrupalIdToDownloadedUseCase, hands the drupalId in as progress. */
    override suspend fun updateProgress(url: String, progress: Int) {
        // Example: updateProgress("x", 42) runs the UPDATE with drupalId 42 for the row whose
        // playId is "x".
        write(updateDrupalId) {
            it.bindLong(1, progress.toLong())
            it.bindString(2, url)
        }
    }

    /**
     * The query has no ORDER BY, so rows come back in whatever order SQLite returns them. An empty
     * table gives an empty list.
     */
    override suspend fun getAll(): List<DownloadedMedia> =
        query(RoomSQLiteQuery.acquire("SELECT * FROM DownloadedMediaEntity", 0))

    /**
     * The pooled query is acquired for one placeholder, which the play id fills. When no row
     * matches, firstOrNull gives null.
     */
    override suspend fun getByUrl(url: String): DownloadedMedia? {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM DownloadedMediaEntity WHERE playId = ?", 1)
        statement.bindString(1, url)
        return query(statement).firstOrNull()
    }

    /**
     * Each member from here to deleteExpired throws UnsupportedOperationException through noColumn
     * on every call. getAllFlow throws when called, before any Flow is returned.
     */
    override suspend fun insertItem(item: DownloadItem) = noColumn("a DownloadItem")

    override suspend fun getAllFlow(): Flow<List<DownloadItem>> = noColumn("a DownloadItem")

    override suspend fun deleteByStatus(status: DownloadStatus) = noColumn("a status")

    override suspend fun updateStatus(status: DownloadStatus) = noColumn("a status")

    override suspend fun deleteCompleted() = noColumn("a status")

    override suspend fun getCompleted(): List<DownloadedMedia> = noColumn("a status")

    override suspend fun deleteFailed() = noColumn("a status")

    override suspend fun deletePending() = noColumn("a status")

    override suspend fun deleteOlderThan(time: Long) = noColumn("a time")

    override suspend fun deleteExpired() = noColumn("a time")

    /** The followed topic goes in through the `topics` table's DAO on this database. */
    override suspend fun setStatus(topic: SubscriptionTopicEntity) = core.ItemRepositoryImpl(database).saveItem(topic)

    /**
     * Its return type is Nothing, so each unsupported member can use it as its body whatever that
     * member's declared result type.
     */
    private fun noColumn(what: String): Nothing =
        throw UnsupportedOperationException("DownloadedMediaEntity keeps no $what")

    /**
     * Acquires the shared statement, lets the caller bind its parameters, then executes it inside
     * a transaction. The inner finally ends the transaction, which commits only after
     * setTransactionSuccessful. The outer finally gives the statement back through release so the
     * next write can reuse it.
     */
    private suspend fun write(shared: SharedSQLiteStatement, bind: (SupportSQLiteStatement) -> Unit) {
        CoroutinesRoom.execute(database, true, Callable {
            val statement = shared.acquire()
            bind(statement)
            try {
                database.beginTransaction()
                try {
                    // The returned count of changed rows is dropped, so matching zero rows is not
                    // an error.
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                shared.release(statement)
            }
        })
    }

    /**
     * The cancellation signal lets cancelling the calling coroutine cancel the running query. The
     * finally closes the cursor and returns the statement to RoomSQLiteQuery's pool even when
     * mapping a row throws.
     */
    private suspend fun query(statement: RoomSQLiteQuery): List<DownloadedMedia> =
        CoroutinesRoom.execute(database, false, createCancellationSignal(), Callable {
            // With false, the cursor is not copied into memory first; it is read row by row below.
            val cursor = query(database, statement, false, null)
            try {
                // The list is sized to the row count, so adding each row needs no regrowth.
                val result = kotlin.collections.ArrayList<DownloadedMedia>(cursor.count)
                while (cursor.moveToNext()) {
                    result.add(cursor.readEntity().toDomain())
                }
                result
            } finally {
                cursor.close()
                statement.release()
            }
        })

    /**
     * Columns are looked up by name, so the column order of SELECT * does not matter, and a
     * missing column throws from getColumnIndexOrThrow. text and int return null for SQL NULL. The
     * !! on playId, vdmId, type, title, subtitle and stripTitle throws NullPointerException when
     * such a column holds NULL.
     */
    private fun Cursor.readEntity(): DownloadedMediaEntity {
        fun text(name: String): String? = getColumnIndexOrThrow(this, name).let { if (isNull(it)) null else getString(it) }
        fun int(name: String): Int? = getColumnIndexOrThrow(this, name).let { if (isNull(it)) null else getInt(it) }
        // image and videoLength are read by index here because they need getBlob and getLong,
        // which the two helpers do not cover.
        val imageIndex = getColumnIndexOrThrow(this, "image")
        val videoLengthIndex = getColumnIndexOrThrow(this, "videoLength")
        // The arguments are positional and follow the same order as the INSERT's column list.
        return DownloadedMediaEntity(
            text("playId")!!, text("vdmId")!!, int("drupalId"), text("type")!!, text("title")!!,
            text("subtitle")!!, int("toBeDeletedOnBE") != 0,
            converters.toBitmap(if (isNull(imageIndex)) null else getBlob(imageIndex)),
            text("imageUrlPortrait"), text("imageUrlLandscape"), int("programSeriesCount"),
            int("programEpisodeCount"), int("programSeasonsCount"), text("episodeDisplayType"),
            int("seasonNumber"), int("episodeNumber"), text("premiereDateTime"),
            if (isNull(videoLengthIndex)) null else getLong(videoLengthIndex), text("origin"),
            text("stripTitle")!!, text("programTitle")
        )
    }

    /**
     * Lets nullable fields share one call that binds NULL for null and the text otherwise.
     */
    private fun bindString(statement: SupportSQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindString(index, value)
    }

    private fun bindLong(statement: SupportSQLiteStatement, index: Int, value: Long?) {
        if (value == null) statement.bindNull(index) else statement.bindLong(index, value)
    }

    /**
     * Rebuilds the domain record. type and episodeDisplayType are enum names read back with
     * valueOf, which throws IllegalArgumentException for a name that matches no constant.
     * premiereDateTime is parsed with ZonedDateTime.parse, which throws on text it cannot read.
     * The domain constructor takes its fields in a different order than the entity, so each
     * argument's position matters.
     */
    private fun DownloadedMediaEntity.toDomain() = DownloadedMedia(
        playId, vdmId, drupalId, image, imageUrlPortrait, imageUrlLandscape, StripType.valueOf(type),
        toBeDeletedOnBE, title, subtitle, stripTitle, programTitle, programSeriesCount, programEpisodeCount,
        programSeasonsCount, episodeDisplayType?.let { TitleFormat.valueOf(it) }, seasonNumber, episodeNumber,
        premiereDateTime?.let { ZonedDateTime.parse(it) }, videoLength, origin
    )

    private fun DownloadedMedia.toEntity() = DownloadedMediaEntity(
        playId, vdmId, drupalId, type.name, downloadTitle, downloadSubtitle, toBeDeletedOnBE, image,
        imageUrlPortrait, imageUrlLandscape, programSeriesCount, programEpisodeCount, programSeasonsCount,
        episodeDisplayType?.name, seasonNumber, episodeNumber, premiereDateTime?.toString(), videoLength, origin,
        stripTitle, programTitle
    )
}
