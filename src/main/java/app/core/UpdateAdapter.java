/*
 * Supplies SQL that rewrites id, query and added of the lastSearched row matched by id; the fourth
 * placeholder is the id to match.
 */
package app.core;

public final class UpdateAdapter extends DeleteOrUpdateAdapter<LastSearchedEntity> {
    public UpdateAdapter(Database rooms) {
        super(rooms);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `lastSearched` SET `id` = ?,`query` = ?,`added` = ? WHERE `id` = ?";
    }
}
