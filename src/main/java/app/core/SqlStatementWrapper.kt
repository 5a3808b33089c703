package app.core

import android.database.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

class SqlStatementWrapper(
    val statement: SQLiteStatement
) : SqliteStatement(statement), SupportSQLiteStatement {

    /**
     * Executes an UPDATE or DELETE statement and returns the number of rows affected.
     *
     * Tracks the SQL taken from SQLiteStatement.toString as the description of a "db.sql.query" span.
     */
    override fun executeUpdateDelete(): Int {
        // extract the SQL query from toString() - everything after the first colon and the space after it
        val sql = statement.toString()
        // The query is everything after the first ": ". For "X: DELETE FROM t" this gives "DELETE
        // FROM t". If there is no colon, indexOf returns -1, and only the first character is
        // dropped.
        val query = sql.substring(sql.indexOf(':') + 2)

        // The span is null when no tracker is current, so the statement still runs without
        // tracking.
        val span = AnalyticsTracker.current()?.startSpan("db.sql.query", query)
        try {
            val rval = statement.executeUpdateDelete()
            span?.setStatus(TaskStatus.OK)
            return rval
        } catch (e: Exception) {
            span?.setStatus(TaskStatus.INTERNAL_ERROR)
            span?.throwable = e
            // The exception is rethrown after it is recorded, so callers see the same failure.
            throw e
        } finally {
            // Runs on success and failure alike, so every started span is finished.
            span?.finish()
        }
    }

    /**
     * Executes an INSERT statement and returns the rowID of the newly inserted row.
     *
     * Tracks the SQL taken from SQLiteStatement.toString as the description of a "db.sql.query" span.
     */
    override fun executeInsert(): Long {
        // extract the SQL query from toString() - everything after the first colon and the space after it
        val sql = statement.toString()
        val query = sql.substring(sql.indexOf(':') + 2)

        val span = AnalyticsTracker.current()?.startSpan("db.sql.query", query)
        try {
            val rval = statement.executeInsert()
            span?.setStatus(TaskStatus.OK)
            return rval
        } catch (e: Exception) {
            span?.setStatus(TaskStatus.INTERNAL_ERROR)
            span?.throwable = e
            throw e
        } finally {
            span?.finish()
        }
    }
}
