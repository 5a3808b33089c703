package app.core

import android.database.Cursor
import androidx.room.RoomDatabase

/** Runs the lastSearched DAO's read queries through Room, as [DbQueries] does. */
object QueryUtils {
    @JvmStatic
    fun query(database: RoomDatabase, query: RoomQuery): Cursor = DbQueries.query(database, query)
}
