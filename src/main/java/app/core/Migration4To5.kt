/*
 * Room migration from schema version 4 to 5. It adds ageRating, hasPin and avatar_category to
 * profiles and category to AvatarEntity. All four columns are nullable, so existing rows hold NULL
 * in them.
 */
package app.core

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration4To5 : Migration(4, 5) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE profiles ADD COLUMN ageRating TEXT")
        database.execSQL("ALTER TABLE profiles ADD COLUMN hasPin INTEGER")
        database.execSQL("ALTER TABLE profiles ADD COLUMN avatar_category TEXT")
        database.execSQL("ALTER TABLE AvatarEntity ADD COLUMN category TEXT")
    }
}
