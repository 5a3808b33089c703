/*
 * Keeps at most one profile row readable, replaceable and deletable. Writes go through
 * insertionAdapter or the shared DELETE statement, each in its own transaction. Both reads go
 * through read, which maps the first cursor row with readEntity. getUserProfile queries once,
 * while observeUserProfile re-runs the same query on every change to the profiles table.
 */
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
import cz.obvano.cache.entity.AvatarEntity
import cz.obvano.cache.entity.ConsentEntity
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * Room's implementation of the profiles DAO (AuthDao, the UserProfileDao) over the `profiles` table, in
 * the form of the other generated DAOs; the avatar and consent are embedded with their column prefixes.
 * Every value goes into the SQL as a bound parameter.
 */
class UserProfileDaoImpl(@JvmField val database: RoomDatabase) : AuthDao {
    private val insertionAdapter = object : EntityInsertionAdapter<UserProfileEntity>(database) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `profiles` (`id`,`name`,`gender`,`birthYear`,`isMaster`,`isForKids`,`hasPin`," +
                "`ageRating`,`avatar_id`,`avatar_url`,`avatar_category`,`consent_id`,`consent_tcString`," +
                "`consent_consent`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Positions 1 to 14 follow the column list in createQuery. Booleans are stored as 1 or 0,
        // and birthYear is widened to Long. Nullable columns go through the bindString helper.
        override fun bind(statement: SupportSQLiteStatement, entity: UserProfileEntity) {
            statement.bindString(1, entity.id)
            statement.bindString(2, entity.name)
            statement.bindString(3, entity.gender)
            statement.bindLong(4, entity.birthYear.toLong())
            statement.bindLong(5, if (entity.isMaster) 1L else 0L)
            statement.bindLong(6, if (entity.isForKids) 1L else 0L)
            val hasPin = entity.hasPin
            // hasPin has three states: null is stored as SQL NULL, true as 1 and false as 0.
            // readEntity maps them back the same way.
            if (hasPin == null) statement.bindNull(7) else statement.bindLong(7, if (hasPin) 1L else 0L)
            bindString(statement, 8, entity.ageRating)
            statement.bindString(9, entity.avatar.id)
            statement.bindString(10, entity.avatar.url)
            bindString(statement, 11, entity.avatar.category)
            statement.bindLong(12, entity.consents.id)
            bindString(statement, 13, entity.consents.tcString)
            bindString(statement, 14, entity.consents.consent)
        }
    }

    private val deleteAll = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM profiles"
    }

    override suspend fun getUserProfile(): UserProfileEntity? {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM profiles LIMIT 1", 0)
        // The query is used only once, so read is told to release it afterwards.
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), Callable { read(statement, true) })
    }

    override fun observeUserProfile(): Flow<UserProfileEntity?> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM profiles LIMIT 1", 0)
        // The statement is re-run on each table change and so cannot be released after a read. It
        // is released only when this callable is finalized.
        return CoroutinesRoom.createFlow(database, false, arrayOf("profiles"), object : Callable<UserProfileEntity?> {
            override fun call(): UserProfileEntity? = read(statement, false)

            protected fun finalize() {
                statement.release()
            }
        })
    }

    override suspend fun deleteUserProfile() {
        // The statement goes back to the shared pool in the outer finally, even if the delete
        // throws.
        CoroutinesRoom.execute(database, true, Callable {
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

    override suspend fun storeUserProfile(userProfileEntity: UserProfileEntity) {
        CoroutinesRoom.execute(database, true, Callable {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back,
            // so the previous row stays in place.
            database.beginTransaction()
            try {
                insertionAdapter.insert(userProfileEntity)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    private fun read(statement: RoomSQLiteQuery, release: Boolean): UserProfileEntity? {
        val cursor = query(database, statement, false, null)
        try {
            // An empty table gives null, for example after deleteUserProfile.
            return if (cursor.moveToFirst()) cursor.readEntity() else null
        } finally {
            cursor.close()
            // The cursor is closed on every path, but the statement is released only for one-shot
            // reads.
            if (release) statement.release()
        }
    }

    private fun Cursor.readEntity(): UserProfileEntity {
        // Throws if the column does not exist and returns null for SQL NULL. Callers that use !!
        // therefore require a value in that column.
        fun text(name: String): String? = getColumnIndexOrThrow(this, name).let { if (isNull(it)) null else getString(it) }
        val hasPinIndex = getColumnIndexOrThrow(this, "hasPin")
        // The arguments follow the constructor's order, not the column order: avatar and consent
        // come before hasPin and ageRating.
        return UserProfileEntity(
            text("id")!!, text("name")!!, text("gender")!!,
            getShort(getColumnIndexOrThrow(this, "birthYear")),
            getInt(getColumnIndexOrThrow(this, "isMaster")) != 0,
            getInt(getColumnIndexOrThrow(this, "isForKids")) != 0,
            AvatarEntity(text("avatar_id")!!, text("avatar_url")!!, text("avatar_category")),
            ConsentEntity(getLong(getColumnIndexOrThrow(this, "consent_id")), text("consent_tcString"), text("consent_consent")),
            if (isNull(hasPinIndex)) null else getInt(hasPinIndex) != 0,
            text("ageRating")
        )
    }

    /**
     * A null value is stored as SQL NULL instead of being passed to bindString.
     */
    private fun bindString(statement: SupportSQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindString(index, value)
    }
}
