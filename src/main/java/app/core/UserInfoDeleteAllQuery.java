package app.core;

public final class UserInfoDeleteAllQuery extends SharedStatementHolder {
    public UserInfoDeleteAllQuery(Database database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // No WHERE clause, so every row in userInfo is removed.
        return "DELETE FROM userInfo";
    }
}
