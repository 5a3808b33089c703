/*
 * Binds a DependencyEntry into an insert of one dependency row. Placeholder 1 takes workSpecId and
 * placeholder 2 takes prerequisiteId, matching the column order in createQuery, and a null field
 * is bound as SQL NULL.
 */
package app.core;

public final class DependencyInsertAdapter extends InsertAdapter {
    public DependencyInsertAdapter(Database database) {
        super(database);
    }

    @Override
    public final void bind(SqlStatement sqlStatement, Object obj) {
        DependencyEntry entry = (DependencyEntry) obj;
        String str = entry.workSpecId;
        if (str == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, str);
        }
        String str2 = entry.prerequisiteId;
        if (str2 == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindString(2, str2);
        }
    }

    @Override
    public final String createQuery() {
        // OR IGNORE skips a row that would break a table constraint instead of failing the insert.
        return "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)";
    }
}
