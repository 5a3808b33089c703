/*
 * Creates SQLite cursors after a listener has seen the query. Each newCursor call wraps the
 * SQLiteQuery in a SqliteStatement, passes it to the stored QueryListener, and returns a standard
 * SQLiteCursor over the same query.
 */
package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class QueryCursorFactory implements SQLiteDatabase.CursorFactory {
    public final QueryListener onQuery;

    public QueryCursorFactory(QueryListener queryListener) {
        this.onQuery = queryListener;
    }

    @Override // android.database.sqlite.SQLiteDatabase.CursorFactory
    public final Cursor newCursor(SQLiteDatabase sQLiteDatabase, SQLiteCursorDriver sQLiteCursorDriver, String str, SQLiteQuery sQLiteQuery) {
        QueryListener queryListener = this.onQuery;
        NullChecks.checkParameterNotNull(queryListener, "$query");
        NullChecks.checkNotNull(sQLiteQuery);
        // bind runs before the SQLiteCursor is built, and the wrapper and cursor share the same
        // SQLiteQuery object.
        SqliteStatement sqliteStatement = new SqliteStatement(sQLiteQuery);
        queryListener.bind(sqliteStatement);
        return new SQLiteCursor(sQLiteCursorDriver, str, sQLiteQuery);
    }
}
