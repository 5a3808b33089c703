/*
 * Reads, replaces and deletes per-profile playback settings in the AppParamsEntity table through
 * Room's coroutine executor. Booleans go into the table as 1 or 0, and when read back any non-zero
 * value counts as true. Both deletes go through write, which takes a reusable shared statement,
 * binds it, runs it in its own transaction and hands it back. insertAll puts a whole list in one
 * transaction, so either every row is stored or none is.
 */
package app.core

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import cz.obvano.cache.entity.AppParamsEntity
import java.util.concurrent.Callable

/**
 * Room's implementation of AppParamsDao over the AppParamsEntity table (one row per profile), in
 * the form of the other generated DAOs. Every value goes into the SQL as a bound parameter.
 */
class AppParamsDaoImpl(@JvmField val database: RoomDatabase) : AppParamsDao {
    /**
     * OR REPLACE lets a row that clashes with a stored one on a unique key take its place instead
     * of failing the batch.
     */
    private val insertionAdapter = object : EntityInsertionAdapter<AppParamsEntity>(database) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `AppParamsEntity` (`profileId`,`automaticPlayVideos`,`automaticPlayTrailers`," +
                "`automaticPlayNext`,`videoQualityDownloadLevel`,`videoQualityStreamLevel`,`videoQualityCastingLevel`) " +
                "VALUES (?,?,?,?,?,?,?)"

        // Placeholder indexes start at 1 and follow the column order of createQuery; for example,
        // automaticPlayVideos = true binds 1 at index 2.
        override fun bind(statement: SupportSQLiteStatement, entity: AppParamsEntity) {
            statement.bindString(1, entity.profileId)
            statement.bindLong(2, if (entity.automaticPlayVideos) 1L else 0L)
            statement.bindLong(3, if (entity.automaticPlayTrailers) 1L else 0L)
            statement.bindLong(4, if (entity.automaticPlayNext) 1L else 0L)
            statement.bindLong(5, entity.videoQualityDownloadLevel.toLong())
            statement.bindLong(6, entity.videoQualityStreamLevel.toLong())
            statement.bindLong(7, entity.videoQualityCastingLevel.toLong())
        }
    }

    /**
     * A shared statement is compiled once and reused; write acquires it and releases it.
     */
    private val deleteAllStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM AppParamsEntity"
    }

    /** Deletes the row of one profile. */
    @JvmField
    val deleteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM AppParamsEntity WHERE profileId = ?"
    }

    override suspend fun getAppParamsForProfile(profileId: String): AppParamsEntity? {
        // The query is taken from Room's pool with one argument slot and has to be released after
        // use.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM AppParamsEntity WHERE profileId = ?", 1)
        statement.bindString(1, profileId)
        // false runs the read outside a transaction; the cancellation signal lets a cancelled
        // coroutine stop the query.
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), Callable {
            val cursor = query(database, statement, false, null)
            try {
                // Only the first row is mapped; when no row matches the profile, the result is
                // null.
                if (cursor.moveToFirst()) {
                    // Columns are found by name, so their order in SELECT * does not matter; a
                    // missing column throws.
                    AppParamsEntity(
                        cursor.getString(getColumnIndexOrThrow(cursor, "profileId")),
                        cursor.getInt(getColumnIndexOrThrow(cursor, "automaticPlayVideos")) != 0,
                        cursor.getInt(getColumnIndexOrThrow(cursor, "automaticPlayTrailers")) != 0,
                        cursor.getInt(getColumnIndexOrThrow(cursor, "automaticPlayNext")) != 0,
                        cursor.getInt(getColumnIndexOrThrow(cursor, "videoQualityDownloadLevel")),
                        cursor.getInt(getColumnIndexOrThrow(cursor, "videoQualityStreamLevel")),
                        cursor.getInt(getColumnIndexOrThrow(cursor, "videoQualityCastingLevel"))
                    )
                } else {
                    null
                }
            } finally {
                // The cursor is closed and the query goes back to the pool whether the mapping
                // succeeds or throws.
                cursor.close()
                statement.release()
            }
        })
    }

    override suspend fun deleteAll() {
        // The empty bind suits a statement that has no placeholders.
        write(deleteAllStatement) {}
    }

    override suspend fun insertAll(params: List<AppParamsEntity>) {
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                // If any insert throws, setTransactionSuccessful is skipped and endTransaction
                // rolls back the rows already inserted.
                insertionAdapter.insert(params)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    /** Deletes the app params of the profile named by token (AuthLocalSource.deleteAppParam). */
    override suspend fun registerDevice(token: String) {
        // The token fills the single profileId placeholder.
        write(deleteStatement) { it.bindString(1, token) }
    }

    private suspend fun write(shared: SharedSQLiteStatement, bind: (SupportSQLiteStatement) -> Unit) {
        CoroutinesRoom.execute(database, true, Callable {
            val statement = shared.acquire()
            bind(statement)
            try {
                database.beginTransaction()
                try {
                    // The count of changed rows is dropped, so a statement that matches no row
                    // ends quietly.
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                // The statement goes back to the shared slot after the transaction ends, whether
                // the update succeeded or threw.
                shared.release(statement)
            }
        })
    }
}
