/*
 * Runs one prepared delete in a transaction and reports it on an optional trace span: OK on
 * success, INTERNAL_ERROR plus the exception on failure.
 */
package app.core;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes the oldest searches for LastSearchedDaoImpl.fetchDetail, in a transaction traced as a
 * child of the current span when there is one.
 */
public final class FetchDetailCallable implements Callable<Object> {
    public final LastSearchedDaoImpl dao;

    public FetchDetailCallable(LastSearchedDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public final Object call() {
        TraceSpan parent = AnalyticsTracker.currentSpan();
        TraceSpan span = parent != null ? parent.startChild("db", "cz.obvano.cache.dao.LastSearchedDao") : null;
        // Borrows the DAO's shared statement, which goes back to the pool at the end of call().
        SqlStatement stmt = this.dao.deleteOldestStatement.acquire();
        this.dao.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            if (span != null) {
                span.setStatus(TaskStatus.OK);
            }
        } catch (Exception e) {
            if (span != null) {
                span.setStatus(TaskStatus.INTERNAL_ERROR);
                span.setThrowable(e);
            }
            // Rethrows after marking the span, so the caller still sees the failure.
            throw e;
        } finally {
            // In finally, so the transaction closes on both paths; it commits only if
            // setTransactionSuccessful was reached.
            this.dao.database.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
        // Reached only when the body did not throw, after the transaction and span have ended.
        this.dao.deleteOldestStatement.release(stmt);
        return Unit.INSTANCE;
    }
}
