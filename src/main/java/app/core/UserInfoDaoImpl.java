/*
 * Room DAO for the userInfo table. deleteAll empties the table in a transaction, getFirstUser
 * reads one row through UserInfoLoader, and upsertUser writes through UserInfoUpdateCallable, each
 * passed to CoroutinesRoom.execute as a suspending call. The constructor builds four adapters
 * against one database but keeps references only to the replace adapter and the delete-all
 * statement holder.
 */
package app.core;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class UserInfoDaoImpl implements UserInfoDao {
    public final Database database;
    /**
     * Reusable statement; deleteAll brackets each use with acquire and release.
     */
    public final SharedStatementHolder deleteAllQuery;
    public final UserInfoReplaceAdapter insertAdapter;

    public UserInfoDaoImpl(Database database) {
        this.database = database;
        new UserInfoInsertAdapter(database);
        this.insertAdapter = new UserInfoReplaceAdapter(database);
        new UserInfoDeleteAdapter(database);
        new UserInfoUpdateAdapter(database);
        this.deleteAllQuery = new UserInfoDeleteAllQuery(database);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        // The true argument makes CoroutinesRoom run the callable as a write inside a transaction.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final java.lang.Object call() {

                // Traces the delete as a child span of the current span, if any.
                TraceSpan parent = AnalyticsTracker.getSpan();
                TraceSpan child;
                if (parent != null) {
                    child = parent.startChild("db", "cz.obvano.cache.dao.UserInfoDao");
                } else {
                    child = null;
                }

                SqlStatement statement = deleteAllQuery.acquire();
                // endTransaction in the finally block commits only if setTransactionSuccessful ran
                // first; when executeUpdateDelete throws, the delete is rolled back.
                database.beginTransaction();
                Unit result;
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    if (child != null) {
                        child.setStatus(TaskStatus.OK);
                    }
                    result = Unit.INSTANCE;
                } catch (Exception e) {
                    if (child != null) {
                        child.setStatus(TaskStatus.INTERNAL_ERROR);
                        child.setThrowable(e);
                    }
                    throw e;
                } finally {
                    database.endTransaction();
                    // finish runs on both success and failure, so every started child span is
                    // closed.
                    if (child != null) {
                        child.finish();
                    }
                }
                deleteAllQuery.release(statement);
                return result;
            }
        }, continuation);
    }

    @Override
    public Object getFirstUser(Continuation<? super UserInfoEntity> continuation) {
        // The query has no placeholders, hence zero arguments. Without ORDER BY, LIMIT 1 picks an
        // unspecified row when several exist.
        RoomQuery query = RoomQuery.acquire(0, "SELECT * FROM userInfo LIMIT 1");
        // A read outside a transaction; the CancellationSignal lets the query stop if the
        // coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new UserInfoLoader(this, query), continuation);
    }

    @Override
    public Object upsertUser(UserInfoEntity userInfoEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new UserInfoUpdateCallable(this, userInfoEntity), continuation);
    }
}
