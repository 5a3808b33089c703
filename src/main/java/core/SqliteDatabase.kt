package core

import androidx.sqlite.db.SupportSQLiteDatabase

/** The open database as the generated PrimaDatabase_Impl names it: every call goes to [db]. */
class SqliteDatabase(private val db: SupportSQLiteDatabase) : SupportSQLiteDatabase by db
