package app.core;

/**
 * A Room statement that deletes or updates rows of entity T (an EntityChangeAdapter under the name
 * the lastSearched DAO uses); subclasses give its SQL in createQuery().
 */
public abstract class DeleteOrUpdateAdapter<T> extends EntityChangeAdapter<T> {
    public DeleteOrUpdateAdapter(Database database) {
        super(database);
    }
}
