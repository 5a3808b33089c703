package app.core

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteQuery

/** Room's database helpers (androidx.room.util.DBUtil) under the name the generated code calls. */
object DbUtil {
    /** Readies a newly created database: drops FTS sync triggers Room would re-create (none here). */
    @JvmStatic
    fun prepare(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
    }

    /** Runs query on database, outside any cancellation. */
    @JvmStatic
    fun query(database: RoomDatabase, query: SupportSQLiteQuery): Cursor =
        androidx.room.util.query(database, query, false, null)
}
