/*
 * Deletes one app-parameter row, matched by paramKey, inside a database transaction, using the
 * DAO's pooled delete statement. When a trace span is current, a child span records the result: OK
 * on success, or the error status and the throwable before the exception is rethrown.
 */
package app.core;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAppParamTask implements Callable {

    public final AppParamsDaoImpl dao;
    public final String paramKey;

    public DeleteAppParamTask(AppParamsDaoImpl dao, String paramKey) {
        this.dao = dao;
        this.paramKey = paramKey;
    }

    @Override
    public final Object call() {
        Unit unit;
        TraceSpan span;
        TraceSpan parent = AnalyticsTracker.currentSpan();
        if (parent != null) {
            span = parent.startChild("db", "cz.obvano.cache.dao.AppParamsDao");
        } else {
            span = null;
        }
        SupportSQLiteStatement statement = this.dao.deleteStatement.acquire();
        String key = this.paramKey;
        // A null key binds SQL NULL to the first placeholder, because bindString cannot take null.
        if (key == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, key);
        }
        this.dao.database.beginTransaction();
        try {
            try {
                statement.executeUpdateDelete();
                // Marking the transaction successful before endTransaction is what commits it. If
                // executeUpdateDelete throws, this line is skipped, so endTransaction in the
                // finally block rolls the delete back.
                this.dao.database.setTransactionSuccessful();
                if (span != null) {
                    span.setStatus(TaskStatus.OK);
                }
                unit = Unit.INSTANCE;
            } catch (Exception e) {
                if (span != null) {
                    span.setStatus(TaskStatus.INTERNAL_ERROR);
                    span.setThrowable(e);
                }
                throw e;
            }
        } finally {
            // Runs on both paths, so the transaction is always ended and the span finished, even
            // when the delete fails.
            this.dao.database.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
        // Returns the acquired statement to the DAO's pool once the transaction and span are
        // closed.
        this.dao.deleteStatement.release(statement);
        return unit;
    }
}
