package core;

import androidx.room.RoomDatabase;

import app.core.SettingsDao;

/** Room's implementation of SettingsDao; the DAO declares no queries, so it holds only the database. */
public final class SettingsDaoImpl implements SettingsDao {
    private final RoomDatabase __db;

    public SettingsDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }
}
