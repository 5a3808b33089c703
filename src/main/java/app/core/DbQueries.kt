package app.core

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.util.query

/** Runs the Java DAOs' read queries through Room (not copied into a memory cursor, no cancel signal). */
object DbQueries {
    @JvmStatic
    fun query(database: RoomDatabase, query: RoomQuery): Cursor = query(database, query, false, null)
}
