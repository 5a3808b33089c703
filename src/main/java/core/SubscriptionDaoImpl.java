package core;

import androidx.room.RoomDatabase;

import app.core.SubscriptionDao;

/** Room's implementation of SubscriptionDao; the DAO declares no queries, so it holds only the database. */
public final class SubscriptionDaoImpl implements SubscriptionDao {
    private final RoomDatabase __db;

    public SubscriptionDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }
}
