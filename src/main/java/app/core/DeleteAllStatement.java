/*
 * Holds the SQL statement that removes every row from the lastSearched table.
 */
package app.core;

public final class DeleteAllStatement extends SharedStatement {
    public DeleteAllStatement(Database database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM lastSearched";
    }
}
