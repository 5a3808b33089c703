/*
 * Binds a LastSearchedEntity to an insert into lastSearched, filling the placeholders in column
 * order id, query, added; a null query is bound as SQL NULL.
 */
package app.core;

public final class InsertOrAbortAdapter extends InsertAdapter {
    public InsertOrAbortAdapter(Database rooms) {
        super(rooms);
    }

    @Override
    public final void bind(SqlStatement statement, Object value) {
        LastSearchedEntity lastSearched = (LastSearchedEntity) value;
        statement.bindLong(1, lastSearched.id);
        String str = lastSearched.query;
        if (str == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str);
        }
        statement.bindLong(3, lastSearched.added);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) stores NULL instead of an id of 0, and with OR ABORT a conflicting row
        // makes the insert fail.
        return "INSERT OR ABORT INTO `lastSearched` (`id`,`query`,`added`) VALUES (nullif(?, 0),?,?)";
    }
}
