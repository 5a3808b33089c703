/*
 * Supplies the statement that deletes the userInfo row whose uuid matches the one bound parameter.
 */
package app.core;

public final class UserInfoDeleteAdapter extends EntityChangeAdapter<UserInfoEntity> {
    @Override
    public String createQuery() {
        return "DELETE FROM `userInfo` WHERE `uuid` = ?";
    }

    public UserInfoDeleteAdapter(Database database) {
        super(database);
    }
}
