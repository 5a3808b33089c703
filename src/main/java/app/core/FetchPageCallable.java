package app.core;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes one search by id for LastSearchedDaoImpl.fetchPage, in a transaction traced as a child
 * of the current span when there is one. The shared statement is handed back after the
 * transaction ends.
 */
public final class FetchPageCallable implements Callable<Object> {
    public final LastSearchedDaoImpl dao;
    public final long id;

    public FetchPageCallable(LastSearchedDaoImpl dao, long id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public final Object call() {
        TraceSpan parent = AnalyticsTracker.currentSpan();
        TraceSpan span = parent != null ? parent.startChild("db", "cz.obvano.cache.dao.LastSearchedDao") : null;
        SqlStatement stmt = this.dao.deleteByIdStatement.acquire();
        stmt.bindLong(1, this.id);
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
            throw e;
        } finally {
            this.dao.database.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
        this.dao.deleteByIdStatement.release(stmt);
        return Unit.INSTANCE;
    }
}
