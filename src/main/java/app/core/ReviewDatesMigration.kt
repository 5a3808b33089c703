/*
 * Room migration from schema 2 to 3 that adds three text columns for review display, rate and
 * store dates to AppParamsEntity. Existing rows get NULL in them.
 */
package app.core

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class ReviewDatesMigration : Migration(2, 3) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE AppParamsEntity ADD COLUMN reviewDisplayDate TEXT")
        db.execSQL("ALTER TABLE AppParamsEntity ADD COLUMN reviewRateDate TEXT")
        db.execSQL("ALTER TABLE AppParamsEntity ADD COLUMN reviewStoreDate TEXT")
    }
}
