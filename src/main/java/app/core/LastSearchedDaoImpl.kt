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
import java.util.ArrayList
import java.util.concurrent.Callable

/**
 * Room's implementation of the lastSearched DAO (ContentRepository), written the way Room
 * generates it (LastSearchedDaoImpl.java is the same DAO over helpers that are not in the build):
 * refresh deletes every row, fetchPage deletes one row by id, fetchDetail deletes the oldest
 * searches, updateItem stores a search (replacing one with the same id), getItems and getState
 * read all rows. Every value goes into the SQL as a bound parameter.
 */
class LastSearchedDaoImpl(@JvmField val database: RoomDatabase) : ContentRepository {
    private val insertOrReplaceAdapter = object : EntityInsertionAdapter<LastSearchedEntity>(database) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `lastSearched` (`id`,`query`,`added`) VALUES (nullif(?, 0),?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: LastSearchedEntity) {
            statement.bindLong(1, entity.id)
            statement.bindString(2, entity.query)
            statement.bindLong(3, entity.added)
        }
    }

    private val deleteAllStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM lastSearched"
    }

    private val deleteOldestStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM lastSearched WHERE added = (SELECT min(added) FROM lastSearched)"
    }

    private val deleteByIdStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM lastSearched WHERE id = ?"
    }

    override suspend fun refresh() {
        write(deleteAllStatement) {}
    }

    override suspend fun fetchPage(page: Long): Object? {
        write(deleteByIdStatement) { it.bindLong(1, page) }
        return null
    }

    override suspend fun fetchDetail(): Object {
        write(deleteOldestStatement) {}
        return Unit as Object
    }

    override suspend fun updateItem(item: ContentItem): Object {
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                insertOrReplaceAdapter.insert(item)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
        return Unit as Object
    }

    override fun getItems(): ArrayList<ContentItem> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM lastSearched", 0)
        database.assertNotSuspendingTransaction()
        val cursor = query(database, statement, false, null)
        try {
            return cursor.readAll()
        } finally {
            cursor.close()
            statement.release()
        }
    }

    override fun getState(): RepositoryState {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM lastSearched", 0)
        return CoroutinesRoom.createFlow(database, false, arrayOf("lastSearched"), Callable<List<LastSearchedEntity>> {
            val cursor = query(database, statement, false, null)
            try {
                cursor.readAll()
            } finally {
                cursor.close()
            }
        })
    }

    private fun Cursor.readAll(): ArrayList<LastSearchedEntity> {
        val id = getColumnIndexOrThrow(this, "id")
        val query = getColumnIndexOrThrow(this, "query")
        val added = getColumnIndexOrThrow(this, "added")
        val result = ArrayList<LastSearchedEntity>(count)
        while (moveToNext()) {
            result.add(LastSearchedEntity(getLong(id), getString(query), getLong(added)))
        }
        return result
    }

    private suspend fun write(shared: SharedSQLiteStatement, bind: (SupportSQLiteStatement) -> Unit) {
        CoroutinesRoom.execute(database, true, Callable {
            val statement = shared.acquire()
            bind(statement)
            try {
                database.beginTransaction()
                try {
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
}
