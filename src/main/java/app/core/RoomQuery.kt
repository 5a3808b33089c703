package app.core

import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * A pooled Room query (androidx.room.RoomSQLiteQuery) as the Java DAOs take it: acquired with its
 * argument count first, values bound by 1-based index, released back to Room's pool when done.
 */
class RoomQuery private constructor(val query: RoomSQLiteQuery) :
    SupportSQLiteQuery by query, SupportSQLiteProgram by query {

    /** Gives the query back to Room's pool; it must not be used afterwards. */
    fun release() {
        query.release()
    }

    companion object {
        @JvmStatic
        fun acquire(argumentCount: Int, sql: String): RoomQuery = RoomQuery(RoomSQLiteQuery.acquire(sql, argumentCount))
    }
}
