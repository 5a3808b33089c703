/*
 * Holds the SQL that deletes the lastSearched row whose id equals the one bound parameter.
 */
package app.core;

public final class DeleteByIdStatement extends SharedStatement {
    public DeleteByIdStatement(Database database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM lastSearched WHERE id = ?";
    }
}
