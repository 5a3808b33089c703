/*
 * Holds the SQL that deletes the lastSearched rows with the smallest added value; rows that tie
 * are all deleted together.
 */
package app.core;

public final class DeleteOldestStatement extends SharedStatement {
    public DeleteOldestStatement(Database rooms) {
        super(rooms);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM lastSearched WHERE added = (SELECT min(added) FROM lastSearched)";
    }
}
