/*
 * Room migration from schema version 3 to 4 that adds eight columns to the userInfo table. None of
 * them is NOT NULL or has a default, so existing rows get NULL in each new column.
 */
package app.core

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class UserInfoMigration : Migration(3, 4) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE userInfo ADD COLUMN professionalStatus TEXT")
        database.execSQL("ALTER TABLE userInfo ADD COLUMN education INTEGER")
        database.execSQL("ALTER TABLE userInfo ADD COLUMN familyName TEXT")
        database.execSQL("ALTER TABLE userInfo ADD COLUMN firstName TEXT")
        database.execSQL("ALTER TABLE userInfo ADD COLUMN lastName TEXT")
        database.execSQL("ALTER TABLE userInfo ADD COLUMN street TEXT")
        database.execSQL("ALTER TABLE userInfo ADD COLUMN city TEXT")
        database.execSQL("ALTER TABLE userInfo ADD COLUMN zip TEXT")
    }
}
