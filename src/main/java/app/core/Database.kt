package app.core

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The app's Room database base (androidx.room.RoomDatabase under the name the checked-in
 * generated code uses). Adds the two members that code calls by other names.
 */
abstract class Database : RoomDatabase() {

    /** Wires the invalidation tracker to the opened database; the generated onOpen calls it. */
    fun internalInitialize(db: SupportSQLiteDatabase) {
        internalInitInvalidationTracker(db)
    }

    /** Deletes every row of every app table in one transaction, as Room's clearAllTables does. */
    override fun clearAllTables() {
        assertNotMainThread()
        val db = openHelper.writableDatabase
        val tables = ArrayList<String>()
        db.query("SELECT name FROM sqlite_master WHERE type = 'table'").use { cursor ->
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0))
            }
        }
        try {
            beginTransaction()
            for (table in tables) {
                if (table != "room_master_table" && table != "android_metadata" && !table.startsWith("sqlite_")) {
                    db.execSQL("DELETE FROM `$table`")
                }
            }
            setTransactionSuccessful()
        } finally {
            endTransaction()
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) {
                db.execSQL("VACUUM")
            }
        }
    }
}
