package app.core

import androidx.sqlite.db.SupportSQLiteStatement

/**
 * A compiled SQL statement (androidx.sqlite's SupportSQLiteStatement) under the name the Java DAOs,
 * their insert adapters and the shared statements use: values are bound by 1-based index, then the
 * statement runs.
 */
interface SqlStatement : SupportSQLiteStatement {

    private class Of(val statement: SupportSQLiteStatement) : SqlStatement, SupportSQLiteStatement by statement

    companion object {
        /** [statement] as an SqlStatement, handing every call on to it. */
        @JvmStatic
        fun of(statement: SupportSQLiteStatement): SqlStatement = statement as? SqlStatement ?: Of(statement)
    }
}
