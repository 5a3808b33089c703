/*
 * Inside call, the insert runs between beginTransaction and endTransaction. When there is a span,
 * it gets OK on success, or INTERNAL_ERROR and the exception on failure. The span is finished
 * after the transaction ends, on success and on failure alike.
 */
package app.core;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Stores a search for LastSearchedDaoImpl.updateItem through the OR REPLACE adapter, in one
 * transaction traced as a child of the current span when there is one.
 */
public final class UpdateItemCallable implements Callable<Object> {
    public final LastSearchedDaoImpl dao;
    public final LastSearchedEntity entity;

    public UpdateItemCallable(LastSearchedDaoImpl dao, LastSearchedEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        TraceSpan parent = AnalyticsTracker.currentSpan();
        TraceSpan span = parent != null ? parent.startChild("db", "cz.obvano.cache.dao.LastSearchedDao") : null;
        // Called before try, so endTransaction in finally only runs after a transaction was begun.
        this.dao.database.beginTransaction();
        try {
            this.dao.insertOrReplaceAdapter.insert(this.entity);
            // Without this mark, endTransaction rolls the insert back.
            this.dao.database.setTransactionSuccessful();
            if (span != null) {
                span.setStatus(TaskStatus.OK);
            }
            return Unit.INSTANCE;
        } catch (Exception e) {
            if (span != null) {
                span.setStatus(TaskStatus.INTERNAL_ERROR);
                span.setThrowable(e);
            }
            // Rethrown after the span records it; finally then rolls back and finishes the span.
            throw e;
        } finally {
            this.dao.database.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
    }
}
