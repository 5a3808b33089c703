/*
 * Room schema migration from version 2 to 3 that adds a nullable integer drupalId column to
 * downloadedmediaentity.
 */
package app.core

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddDrupalIdMigration : Migration(2, 3) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE downloadedmediaentity ADD COLUMN drupalId INTEGER")
    }
}
