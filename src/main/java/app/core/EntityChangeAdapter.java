package app.core;

import androidx.room.SharedSQLiteStatement;

/**
 * A Room statement that deletes or updates rows of entity T; subclasses give its SQL in
 * createQuery().
 */
public abstract class EntityChangeAdapter<T> extends SharedSQLiteStatement {
    public EntityChangeAdapter(Database database) {
        super(database);
    }
}
