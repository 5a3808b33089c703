/*
 * Binds a LastSearchedEntity to an insert into lastSearched in column order id, query, added; a
 * null query becomes SQL NULL, and a row that conflicts is replaced.
 */
package app.core;

public final class InsertOrReplaceAdapter extends InsertAdapter {
    public InsertOrReplaceAdapter(Database database) {
        super(database);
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
        // An id of 0 is sent as NULL through nullif; any other id is written as given.
        return "INSERT OR REPLACE INTO `lastSearched` (`id`,`query`,`added`) VALUES (nullif(?, 0),?,?)";
    }
}
