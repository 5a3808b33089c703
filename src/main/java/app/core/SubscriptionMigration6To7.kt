/*
 * Room migration from schema version 6 to 7 that creates the subscription table with an
 * auto-increment key, two required text columns and an optional lastUpdate.
 */
package app.core

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class SubscriptionMigration6To7 : Migration(6, 7) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            """
            CREATE TABLE subscription (
            	id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                currentSubscription TEXT NOT NULL,
                plannedSubscriptionActions TEXT NOT NULL,
                lastUpdate TEXT
            );
            """.trimIndent()
        )
    }
}
