/*
 * Stores, deletes and lists topic rows through Room; each row holds an id, a programNid and a
 * profileId. The constructor builds one insertion adapter and one shared delete statement, and the
 * suspend methods reuse them. Each method hands a Callable to CoroutinesRoom.execute, which runs
 * it off the caller and resumes the continuation with its result. Both writes run inside a
 * transaction, and the read maps every cursor row back to an entity.
 */
package core;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.core.ItemRepository;
import app.core.SubscriptionTopicEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of ItemRepository over the topics table, in the form of the other
 * generated DAOs. Every value goes into the SQL as a bound parameter.
 */
public final class ItemRepositoryImpl implements ItemRepository {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<SubscriptionTopicEntity> __insertionAdapterOfSubscriptionTopicEntity;
    private final SharedSQLiteStatement __preparedStmtOfDeleteItem;

    public ItemRepositoryImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSubscriptionTopicEntity = new EntityInsertionAdapter<SubscriptionTopicEntity>(__db) {
            @Override
            protected String createQuery() {
                // id 0 is stored as NULL, so SQLite assigns the next autoincrement id.
                return "INSERT OR ABORT INTO `topics` (`id`,`programNid`,`profileId`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, SubscriptionTopicEntity entity) {
                // Indices 1 to 3 follow the placeholders' order: id, programNid, profileId. An
                // entity with id 0 gets a new id, while one whose id is already stored makes
                // INSERT OR ABORT throw.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getProgramNid());
                statement.bindString(3, entity.getProfileId());
            }
        };
        this.__preparedStmtOfDeleteItem = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM topics WHERE id = ?";
            }
        };
    }

    @Override
    public Object saveItem(final SubscriptionTopicEntity newItem, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // If insert throws, setTransactionSuccessful is never reached, so endTransaction
                // rolls the row back and the exception reaches the caller.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfSubscriptionTopicEntity.insert(newItem);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteItem(final int topicId, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The shared statement is acquired and bound before the transaction and released
                // in the outer finally. It goes back for reuse even when the delete throws. A
                // topicId that matches no row deletes nothing.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItem.acquire();
                _stmt.bindLong(1, topicId);
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteItem.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object loadAllItems(final Continuation<? super List<SubscriptionTopicEntity>> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM topics", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // The false flag runs the query outside a transaction. The cancellation signal lets Room
        // cancel a running query when the calling coroutine is cancelled.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SubscriptionTopicEntity>>() {
            @Override
            public List<SubscriptionTopicEntity> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are found by name, so their order in the table does not matter. A
                    // missing column throws IllegalArgumentException before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfProgramNid = CursorUtil.getColumnIndexOrThrow(_cursor, "programNid");
                    final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
                    // The list is sized by the row count; an empty table gives an empty list, not
                    // null.
                    final List<SubscriptionTopicEntity> _result = new ArrayList<SubscriptionTopicEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new SubscriptionTopicEntity(
                                _cursor.getInt(_cursorIndexOfId),
                                _cursor.getInt(_cursorIndexOfProgramNid),
                                _cursor.getString(_cursorIndexOfProfileId)));
                    }
                    return _result;
                } finally {
                    // Both the cursor and the pooled query are given back here, whether reading
                    // succeeded or failed.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }
}
