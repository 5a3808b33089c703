/*
 * Runs the held query against the DAO's database and turns each cursor row into a
 * LastSearchedEntity. When a trace span is active, the read is timed as a "db" child span whose
 * status records success or the thrown exception. The query object stays with this callable for
 * all its runs until finalize releases it.
 */
package app.core;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads every stored search for the flow LastSearchedDaoImpl.getState gives; Room runs it again
 * each time the lastSearched table changes. The query is released when the callable is collected.
 */
public final class StateCallable implements Callable<List<LastSearchedEntity>> {
    public final LastSearchedDaoImpl dao;
    public final RoomQuery query;

    public StateCallable(LastSearchedDaoImpl dao, RoomQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final List<LastSearchedEntity> call() {
        TraceSpan parent = AnalyticsTracker.currentSpan();
        // With no current parent span nothing is traced, which is why every span call below is
        // null-checked.
        TraceSpan span = parent != null ? parent.startChild("db", "cz.obvano.cache.dao.LastSearchedDao") : null;
        Cursor cursor = QueryUtils.query(this.dao.database, this.query);
        try {
            // Column indices are looked up by name once, before the loop; a missing column throws,
            // marks the span as an internal error and is rethrown.
            int idColumn = CursorColumns.indexOrThrow(cursor, "id");
            int queryColumn = CursorColumns.indexOrThrow(cursor, "query");
            int addedColumn = CursorColumns.indexOrThrow(cursor, "added");
            // Sized from getCount so the list never grows; an empty cursor yields an empty list,
            // not null.
            ArrayList<LastSearchedEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new LastSearchedEntity(cursor.getLong(idColumn), cursor.getString(queryColumn), cursor.getLong(addedColumn)));
            }
            if (span != null) {
                span.setStatus(TaskStatus.OK);
            }
            return result;
        } catch (Exception e) {
            if (span != null) {
                span.setStatus(TaskStatus.INTERNAL_ERROR);
                span.setThrowable(e);
            }
            throw e;
        } finally {
            // Runs on both the return and the throw path, so the cursor is always closed and the
            // span always finished.
            cursor.close();
            if (span != null) {
                span.finish();
            }
        }
    }

    @Override
    protected void finalize() {
        // Release waits for garbage collection, so the same query can serve every call until then.
        this.query.release();
    }
}
