/*
 * Lets database code receive its SQLite handle as a SqliteDatabase, while Room's open helper still
 * drives creation, opening, migration and schema checks.
 */
package core

import androidx.room.DatabaseConfiguration
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room's open helper (androidx.room.RoomOpenHelper) under the name the generated
 * PrimaDatabase_Impl uses; its [Callback] receives the database as a [SqliteDatabase].
 */
open class OpenHelper(
    configuration: DatabaseConfiguration,
    callback: Callback,
    identityHash: String,
    legacyHash: String
) : RoomOpenHelper(configuration, callback, identityHash, legacyHash) {

    /**
     * Each final override wraps the SupportSQLiteDatabase that Room passes into a new
     * SqliteDatabase and forwards it to the matching abstract method, so subclasses implement only
     * those forms. onPostMigrate forwards without the database. Because the bridges are final, a
     * subclass cannot override them to skip the wrapping.
     */
    abstract class Callback(version: Int) : RoomOpenHelper.Delegate(version) {
        abstract fun createAllTables(db: SqliteDatabase)
        abstract fun dropAllTables(db: SqliteDatabase)
        abstract fun onCreate(db: SqliteDatabase)
        abstract fun onOpen(db: SqliteDatabase)
        abstract fun onPreMigrate(db: SqliteDatabase)
        abstract fun onPostMigrate()
        abstract fun onValidateSchema(db: SqliteDatabase): ValidationResult

        final override fun createAllTables(db: SupportSQLiteDatabase) = createAllTables(SqliteDatabase(db))
        final override fun dropAllTables(db: SupportSQLiteDatabase) = dropAllTables(SqliteDatabase(db))
        final override fun onCreate(db: SupportSQLiteDatabase) = onCreate(SqliteDatabase(db))
        final override fun onOpen(db: SupportSQLiteDatabase) = onOpen(SqliteDatabase(db))
        final override fun onPreMigrate(db: SupportSQLiteDatabase) = onPreMigrate(SqliteDatabase(db))
        final override fun onPostMigrate(db: SupportSQLiteDatabase) = onPostMigrate()
        final override fun onValidateSchema(db: SupportSQLiteDatabase): ValidationResult =
            onValidateSchema(SqliteDatabase(db))
    }
}
