package app.core

/**
 * A query that binds its arguments into the compiled statement before the cursor runs it
 * (androidx.sqlite's SupportSQLiteQuery.bindTo, as the cursor factory hands it the statement).
 */
fun interface QueryListener {
    fun bind(statement: SqliteStatement)
}
