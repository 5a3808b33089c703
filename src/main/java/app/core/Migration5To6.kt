/*
 * Room migration from schema version 5 to 6 that adds the topics table, keyed by an autoincrement
 * id.
 */
package app.core

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** Version 6 adds the table of followed programme topics (SubscriptionTopicEntity). */
class Migration5To6 : Migration(5, 6) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // IF NOT EXISTS keeps the statement from failing when the table is already there.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `topics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`programNid` INTEGER NOT NULL, `profileId` TEXT NOT NULL)"
        )
    }
}
