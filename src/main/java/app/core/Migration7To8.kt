/*
 * Room migration from schema version 7 to 8. It adds a nullable TEXT partnerId column to
 * subscription, so existing rows get NULL.
 */
package app.core

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class Migration7To8 : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE subscription ADD COLUMN partnerId TEXT")
    }
}
