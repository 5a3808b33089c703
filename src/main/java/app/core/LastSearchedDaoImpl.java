/*
 * Implements the repository for the lastSearched table on Room. Suspending methods hand a callable
 * to CoroutinesRoom and return its result through the continuation. getItems instead runs a
 * blocking query on the calling thread, and getState returns a Flow that reruns its query when
 * lastSearched changes. Statement helpers built in the constructor are shared across calls,
 * acquired and released around each use. refresh and getItems also open a child tracing span under
 * the current one, mark it OK or INTERNAL_ERROR with the exception, and finish it.
 */
package app.core;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class LastSearchedDaoImpl implements ContentRepository {
    public final Database database;
    public final InsertOrReplaceAdapter insertOrReplaceAdapter;
    public final DeleteAllStatement deleteAllStatement;
    public final DeleteOldestStatement deleteOldestStatement;
    public final DeleteByIdStatement deleteByIdStatement;

    /**
     * Every adapter and statement helper is built against the same database instance passed in.
     */
    public LastSearchedDaoImpl(Database rooms) {
        this.database = rooms;
        new InsertOrAbortAdapter(rooms);
        this.insertOrReplaceAdapter = new InsertOrReplaceAdapter(rooms);
        new DeleteAdapter(rooms);
        new UpdateAdapter(rooms);
        this.deleteAllStatement = new DeleteAllStatement(rooms);
        this.deleteOldestStatement = new DeleteOldestStatement(rooms);
        this.deleteByIdStatement = new DeleteByIdStatement(rooms);
    }

    /**
     * Deletes all rows inside a transaction; true asks CoroutinesRoom to run the callable in
     * transaction mode.
     */
    @Override // app.core.ContentRepository
    public final Object refresh(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() {
                // No current span means no tracing at all; each later span call is guarded by the
                // same null check.
                TraceSpan transaction = AnalyticsTracker.currentSpan();
                if (transaction != null) {
                    transaction = transaction.startChild("db", "cz.obvano.cache.dao.LastSearchedDao");
                }
                // The statement is acquired before the transaction begins, so the finally block
                // only has to end the transaction and the span.
                SqlStatement stmt = LastSearchedDaoImpl.this.deleteAllStatement.acquire();
                LastSearchedDaoImpl.this.database.beginTransaction();
                Unit result;
                try {
                    stmt.executeUpdateDelete();
                    // Without this mark, endTransaction in the finally block would roll the delete
                    // back.
                    LastSearchedDaoImpl.this.database.setTransactionSuccessful();
                    if (transaction != null) {
                        transaction.setStatus(TaskStatus.OK);
                    }
                    result = Unit.INSTANCE;
                } catch (Exception t) {
                    if (transaction != null) {
                        transaction.setStatus(TaskStatus.INTERNAL_ERROR);
                        transaction.setThrowable(t);
                    }
                    // The exception is rethrown after being recorded, and the finally block still
                    // ends the transaction and finishes the span.
                    throw t;
                } finally {
                    LastSearchedDaoImpl.this.database.endTransaction();
                    if (transaction != null) {
                        transaction.finish();
                    }
                }
                // Reached only after a successful delete, so release runs only on that path.
                LastSearchedDaoImpl.this.deleteAllStatement.release(stmt);
                return result;
            }
        }, continuation);
    }

    /**
     * Returns the query column of every row in cursor order, with null for NULL values; an empty
     * table gives an empty list.
     */
    @Override // app.core.ContentRepository
    public final ArrayList getItems() {
        TraceSpan transaction = AnalyticsTracker.currentSpan();
        if (transaction != null) {
            transaction = transaction.startChild("db", "cz.obvano.cache.dao.LastSearchedDao");
        }
        // The 0 is the argument count, since this query has no placeholders.
        RoomQuery acquired = RoomQuery.acquire(0, "SELECT `query` FROM lastSearched");
        // Room checks here that this blocking call is not made inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        Cursor c = QueryUtils.query(this.database, acquired);
        ArrayList arrayList;
        try {
            try {
                // The list is sized from the cursor's row count up front.
                arrayList = new ArrayList(c.getCount());
                while (c.moveToNext()) {
                    String str = null;
                    if (!c.isNull(0)) {
                        str = c.getString(0);
                    }
                    arrayList.add(str);
                }
            } catch (Exception t) {
                if (transaction != null) {
                    transaction.setStatus(TaskStatus.INTERNAL_ERROR);
                    transaction.setThrowable(t);
                }
                throw t;
            }
        } catch (Throwable t) {
            // On any Throwable the cursor is closed, the span finished and the query released
            // before rethrowing. An Error skips the inner catch, so the span then gets no error
            // status.
            c.close();
            if (transaction != null) {
                transaction.finish();
            }
            acquired.release();
            throw t;
        }
        // On success the cleanup order is the same, but the span is finished with status OK.
        c.close();
        if (transaction != null) {
            transaction.finishWithStatus(TaskStatus.OK);
        }
        acquired.release();
        return arrayList;
    }

    /**
     * Passes j unchanged to FetchPageCallable, which runs in transaction mode like refresh.
     */
    @Override // app.core.ContentRepository
    public final Object fetchPage(long j, Continuation<? super Object> suspended) {
        return CoroutinesRoom.execute(this.database, true, new FetchPageCallable(this, j), suspended);
    }

    @Override // app.core.ContentRepository
    public final Flow getState() {
        // The query is acquired once and kept by StateCallable. The Flow reruns it whenever Room
        // reports a change to lastSearched, and false runs it without a transaction.
        final RoomQuery acquired = RoomQuery.acquire(0, "SELECT * FROM lastSearched");
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"lastSearched"}, new StateCallable(this, acquired));
    }

    /**
     * Runs FetchDetailCallable in transaction mode and resumes the continuation with its result.
     */
    @Override // app.core.ContentRepository
    public final Object fetchDetail(Continuation<? super Object> continuation) {
        return CoroutinesRoom.execute(this.database, true, new FetchDetailCallable(this), continuation);
    }

    /**
     * Hands the entity to UpdateItemCallable, which runs in transaction mode.
     */
    @Override // app.core.ContentRepository
    public final Object updateItem(LastSearchedEntity entity, Continuation<? super Object> suspended) {
        return CoroutinesRoom.execute(this.database, true, new UpdateItemCallable(this, entity), suspended);
    }
}
