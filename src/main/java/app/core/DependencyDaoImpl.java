/*
 * Reads the dependency table, which links a work spec to its prerequisites. Both queries follow
 * one pattern: open a child "db" trace span if a span is active, acquire a one-argument RoomQuery,
 * bind the id (null binds SQL NULL), refuse to run on the main thread, then read the cursor. On
 * success the cursor is closed, the span is finished OK and the query is released. On failure the
 * span is first marked INTERNAL_ERROR with the exception, then the same cleanup runs and the error
 * is rethrown.
 */
package app.core;

import android.database.Cursor;

import java.util.ArrayList;

public final class DependencyDaoImpl implements DependencyDao {
    public final Database database;
    public final DependencyInsertAdapter insertionAdapter;

    public DependencyDaoImpl(Database database) {
        this.database = database;
        this.insertionAdapter = new DependencyInsertAdapter(database);
    }

    /**
     * Returns the work_spec_id of every row that names the given id as its prerequisite, in cursor
     * order, or an empty list when no row matches.
     */
    public final ArrayList getDependentWorkIds(String str) {
        TraceSpan span;
        TraceSpan currentSpan = SpanTracing.getActiveSpan();
        if (currentSpan != null) {
            span = currentSpan.startChild("db", "androidx.work.impl.model.DependencyDao");
        } else {
            span = null;
        }
        RoomQuery acquire = RoomQuery.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.database.assertNotMainThread();
        Cursor cursor = DbUtils.query(this.database, acquire);
        ArrayList arrayList;
        try {
            try {
                // The list is sized to the row count up front, so adding rows never grows it.
                arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    arrayList.add(cursor.getString(0));
                }
            } catch (Exception e) {
                if (span != null) {
                    span.setStatus(SpanStatusCode.INTERNAL_ERROR);
                    span.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable th) {
            cursor.close();
            if (span != null) {
                span.finish();
            }
            acquire.release();
            throw th;
        }
        cursor.close();
        if (span != null) {
            span.finishWithStatus(SpanStatusCode.OK);
        }
        acquire.release();
        return arrayList;
    }

    /**
     * Returns true when no prerequisite of the given work spec has a workspec row in a state other
     * than 2. For example, one prerequisite in state 2 and one in state 0 make COUNT(*) 1, so the
     * query yields 0 and the method returns false. Prerequisites with no workspec row are not
     * counted.
     */
    public final boolean hasUnfinishedPrerequisites(String str) {
        TraceSpan span;
        TraceSpan currentSpan = SpanTracing.getActiveSpan();
        if (currentSpan != null) {
            span = currentSpan.startChild("db", "androidx.work.impl.model.DependencyDao");
        } else {
            span = null;
        }
        RoomQuery acquire = RoomQuery.acquire(1, "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.database.assertNotMainThread();
        boolean z = false;
        Cursor cursor = DbUtils.query(this.database, acquire);
        try {
            try {
                // The aggregate yields one row; z stays false only if no row comes back.
                if (cursor.moveToFirst()) {
                    z = cursor.getInt(0) != 0;
                }
            } catch (Exception e) {
                if (span != null) {
                    span.setStatus(SpanStatusCode.INTERNAL_ERROR);
                    span.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable th) {
            cursor.close();
            if (span != null) {
                span.finish();
            }
            acquire.release();
            throw th;
        }
        cursor.close();
        if (span != null) {
            span.finishWithStatus(SpanStatusCode.OK);
        }
        acquire.release();
        return z;
    }
}
