/*
 * Adapts an Android SQLiteDatabase to the SqlDatabase interface, passing most calls straight to
 * the delegate. SQL execution and the two query paths each open a child span named "db.sql.query"
 * with the SQL text when AnalyticsTracker has a current span. That span is marked OK on success or
 * INTERNAL_ERROR with the throwable on failure, and it is finished either way. Queries build their
 * cursors through factories that first hand the compiled SQLiteQuery to the QueryListener. The
 * selection arguments passed to SQLite are always the shared empty array.
 */
package app.core

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.os.CancellationSignal
import android.util.Pair

class SqliteDatabaseWrapper(private val delegate: SQLiteDatabase) : SqlDatabase {
    override fun beginTransaction() = delegate.beginTransaction()

    // Each traced call runs in a child span of the current span, if there is one.
    override fun execSql(sql: String) {
        // With no current span, every span call below is skipped and the SQL still runs.
        val tracker = AnalyticsTracker.getSpan()
        val span = tracker?.startChild("db.sql.query", sql)
        try {
            delegate.execSQL(sql)
            span?.setStatus(TaskStatus.OK)
        } catch (e: SQLException) {
            span?.setStatus(TaskStatus.INTERNAL_ERROR)
            span?.setThrowable(e)
            // The span only records the failure, and rethrowing leaves error handling to the
            // caller.
            throw e
        } finally {
            // Finishing in finally closes the span on both the success path and the failure path.
            span?.finish()
        }
    }

    override fun isInTransaction(): Boolean = delegate.inTransaction()

    override fun isWriteAheadLoggingEnabled(): Boolean = delegate.isWriteAheadLoggingEnabled

    override fun rawQuery(query: QueryListener): Cursor {
        val tracker = AnalyticsTracker.getSpan()
        val span = tracker?.startChild("db.sql.query", query.getSql())
        // Here any Exception is caught, not only SQLException, so a failure while building the
        // cursor is also recorded on the span.
        return try {
            val factory = SqlCursorFactory(query)
            // The factory is wrapped in CursorFactoryAdapter before it reaches
            // rawQueryWithFactory. The last argument is the edit table, which is left null.
            val cursor = delegate.rawQueryWithFactory(
                CursorFactoryAdapter(factory),
                query.getSql(),
                noArgs,
                null
            )
            span?.setStatus(TaskStatus.OK)
            cursor
        } catch (e: Exception) {
            span?.setStatus(TaskStatus.INTERNAL_ERROR)
            span?.setThrowable(e)
            throw e
        } finally {
            span?.finish()
        }
    }

    override fun setTransactionSuccessful() = delegate.setTransactionSuccessful()

    override fun execSqlWithArgs(sql: String, bindArgs: Array<Any?>) {
        val tracker = AnalyticsTracker.getSpan()
        val span = tracker?.startChild("db.sql.query", sql)
        try {
            delegate.execSQL(sql, bindArgs)
            span?.setStatus(TaskStatus.OK)
        } catch (e: SQLException) {
            span?.setStatus(TaskStatus.INTERNAL_ERROR)
            span?.setThrowable(e)
            throw e
        } finally {
            span?.finish()
        }
    }

    override fun beginTransactionNonExclusive() = delegate.beginTransactionNonExclusive()

    override fun compileStatement(sql: String): SqlStatement {
        val statement = delegate.compileStatement(sql)
        // No span is opened here, so compiling and wrapping the statement is not traced by this
        // class.
        return SqlStatementWrapper(statement)
    }

    fun getAttachedDbs(): List<Pair<String, String>>? = delegate.attachedDbs

    fun getPath(): String? = delegate.path

    override fun close() = delegate.close()

    override fun endTransaction() = delegate.endTransaction()

    override fun queryWithSignal(query: QueryListener, signal: CancellationSignal?): Cursor {
        val tracker = AnalyticsTracker.getSpan()
        val span = tracker?.startChild("db.sql.query", query.getSql())
        return try {
            CursorQueries.rawQuery(
                delegate,
                query.getSql(),
                noArgs,
                signal!!,
                QueryCursorFactory(query)
            ).also { span?.setStatus(TaskStatus.OK) }
        } catch (e: Exception) {
            span?.setStatus(TaskStatus.INTERNAL_ERROR)
            span?.setThrowable(e)
            throw e
        } finally {
            span?.finish()
        }
    }

    override fun isOpen(): Boolean = delegate.isOpen

    /**
     * A plain SQL string is wrapped in SimpleQuery and sent through rawQuery, so it gets the same
     * span handling.
     */
    override fun query(query: String): Cursor = rawQuery(SimpleQuery(query))

    // Hands the compiled query to the listener before the cursor is built.
    class SqlCursorFactory(private val	listener: QueryListener) :
        (SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?) -> Cursor {
        override fun invoke(
            delegate: SQLiteDatabase?,
            masterQuery: SQLiteCursorDriver?,
            sql: String?,
            query: SQLiteQuery?
        ): Cursor {
            // SQLite passes in the compiled query, and the listener receives it wrapped in
            // SqliteStatement before the SQLiteCursor is created over it.
            listener.onQuery(SqliteStatement(query!!))
            return SQLiteCursor(masterQuery, sql, query)
        }
    }

    companion object {
        /**
         * This single empty array is shared by both query paths as their selection arguments.
         */
        private val noArgs = emptyArray<String>()
    }
}
