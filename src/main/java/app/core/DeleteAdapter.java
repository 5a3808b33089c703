/*
 * Supplies the SQL that deletes the one lastSearched row whose id fills the single placeholder.
 */
package app.core;

public final class DeleteAdapter extends DeleteOrUpdateAdapter<LastSearchedEntity> {
    public DeleteAdapter(Database rooms) {
        super(rooms);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `lastSearched` WHERE `id` = ?";
    }
}
