/*
 * Keeps a subscription record in a Room table and reads it back as a Flow; clearing and writing
 * are suspend calls. The insertion adapter and the delete statement are built once with the object
 * and then reused. Rows become entities and back through binding and readEntity, and the two JSON
 * columns go through the Moshi adapters held as fields. observeUser's Flow re-reads the table
 * whenever Room reports that it changed.
 */
package core

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.core.SubscriptionDao
import app.core.SubscriptionEntity
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import cz.obvano.cache.entity.CurrentSubscriptionEntity
import cz.obvano.cache.entity.PlannedSubscriptionEntity
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * Room's implementation of SubscriptionDao over the `subscription` table, in the form of the other
 * generated DAOs. The current subscription and the planned actions are kept as JSON text through their
 * generated Moshi adapters. Every value goes into the SQL as a bound parameter.
 */
class SubscriptionDaoImpl(@JvmField val database: RoomDatabase) : SubscriptionDao {
    private val moshi = Moshi.Builder().build()
    private val currentAdapter = moshi.adapter(CurrentSubscriptionEntity::class.java)
    private val plannedAdapter = moshi.adapter<List<PlannedSubscriptionEntity>>(
        Types.newParameterizedType(List::class.java, PlannedSubscriptionEntity::class.java)
    )

    /**
     * INSERT OR REPLACE makes a write with an existing id replace that row. Writing id 1 twice
     * leaves one row holding the second write's values.
     */
    private val insertionAdapter = object : EntityInsertionAdapter<SubscriptionEntity>(database) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `subscription` (`id`,`currentSubscription`,`plannedSubscriptionActions`," +
                "`lastUpdate`,`partnerId`) VALUES (?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: SubscriptionEntity) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindString(2, currentAdapter.toJson(entity.currentSubscription))
            statement.bindString(3, plannedAdapter.toJson(entity.plannedSubscriptionActions))
            // The last two columns may be null, so they go through bindString below rather than
            // straight to the statement.
            bindString(statement, 4, entity.lastUpdate)
            bindString(statement, 5, entity.partnerId)
        }
    }

    private val deleteAll = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM subscription"
    }

    override fun observeUser(): Flow<SubscriptionEntity?> {
        // LIMIT 1 yields at most one row; an empty table makes the Flow emit null.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM subscription LIMIT 1", 0)
        return CoroutinesRoom.createFlow(database, false, arrayOf("subscription"), object : Callable<SubscriptionEntity?> {
            override fun call(): SubscriptionEntity? {
                val cursor = query(database, statement, false, null)
                try {
                    return if (cursor.moveToFirst()) cursor.readEntity() else null
                } finally {
                    cursor.close()
                }
            }

            // The query is re-run on every emission, so it is released only when the garbage
            // collector collects this callable.
            protected fun finalize() {
                statement.release()
            }
        })
    }

    override suspend fun clear() {
        CoroutinesRoom.execute(database, true, Callable {
            // The statement returns to its pool in the outer finally even when the delete throws.
            // A failed delete leaves the transaction unmarked, so nothing is removed.
            val statement = deleteAll.acquire()
            try {
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                deleteAll.release(statement)
            }
        })
    }

    override suspend fun removeDevice(subscription: SubscriptionEntity) {
        CoroutinesRoom.execute(database, true, Callable {
            // The row is written with the insert-or-replace adapter inside a transaction, so the
            // stored row takes this entity's values.
            database.beginTransaction()
            try {
                insertionAdapter.insert(subscription)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    private fun Cursor.readEntity(): SubscriptionEntity {
        // text turns a SQL NULL into a Kotlin null instead of reading it as a string.
        fun text(name: String): String? = getColumnIndexOrThrow(this, name).let { if (isNull(it)) null else getString(it) }
        // The two JSON columns must hold text that Moshi reads to a non-null value. A NULL column
        // or a JSON null there throws NullPointerException.
        return SubscriptionEntity(
            getInt(getColumnIndexOrThrow(this, "id")),
            currentAdapter.fromJson(text("currentSubscription")!!)!!,
            plannedAdapter.fromJson(text("plannedSubscriptionActions")!!)!!,
            text("lastUpdate"),
            text("partnerId")
        )
    }

    private fun bindString(statement: SupportSQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindString(index, value)
    }
}
