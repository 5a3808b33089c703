/*
 * Deletes rows from one of the helper's three tables, chosen by index and limited by an optional
 * ID ceiling and an optional timestamp cut-off, then keeps the helper's cached per-table row
 * counts in step. The filter arguments go into arrays owned by the helper, the delete runs on a
 * writable database obtained from it, and outcomes go through its logger. Every path returns null,
 * so results show only in the logs and the adjusted counts.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Callable;

public final class DeleteRecordsTask implements Callable<Object> {
    public final DatabaseHelper owner;

    public final int tableIndex;

    /**
     * A negative value leaves the ID condition out; the bound is inclusive.
     */
    public final long maxId;

    /**
     * A negative value leaves the timestamp condition out; unlike the ID bound, this one is
     * exclusive.
     */
    public final long maxTimestamp;

    public final int excludedMessageCode;

    public DeleteRecordsTask(DatabaseHelper helper, int tableIndex, long maxId, long maxTimestamp) {
        this.owner = helper;
        this.tableIndex = tableIndex;
        this.maxId = maxId;
        this.maxTimestamp = maxTimestamp;
        this.excludedMessageCode = 21;
    }

    @Override
    public final Object call(){
        // An unknown index is only logged; execution carries on.
        if (tableIndex != 0 && tableIndex != 1 && tableIndex != 2)
            owner.logger.logWithCode(13,'E',"Unknown table index ("+tableIndex+")");

        long deletedRecordCount = 0;
        SQLiteDatabase database = null;

        try{
            database = owner.openWritableDatabase();

            // Nothing is deleted here, and since deletedRecordCount is still 0 the finally block
            // leaves the counters alone.
            if (database == null){
                owner.logger.log('W',
                        "Delete record failed due to un availability of writable database !");
                return null;
            }

            String whereClause = "";
            short keyCount = 0;

            // keyCount counts the placeholders added so far, so each argument lands in the next
            // slot of selectionArgs in clause order.
            if (maxId >= 0){
                whereClause += "ID <= ?";
                owner.selectionArgs[keyCount++] = maxId + "";
            }

            if (maxTimestamp >= 0){
                if (!whereClause.isEmpty())
                    whereClause += " AND ";

                whereClause += "TIMESTAMP < ?";
                owner.selectionArgs[keyCount++] = maxTimestamp + "";
            }

            if (excludedMessageCode != 21){
                if (!whereClause.isEmpty())
                    whereClause += " AND ";

                whereClause += "MESSAGE <> ?";
                owner.selectionArgs[keyCount++] = excludedMessageCode + "";
            }

            // With no conditions the clause is the always-true "1", so every row in the table is
            // deleted.
            if (whereClause.isEmpty())
                whereClause = "1";

            // Stays null when no condition was added, matching the placeholder-free clause.
            String[] dataToDelete = null;

            // Selection arguments are handed over in reusable arrays sized to the number of keys
            if (keyCount == 1) {
                // Example: maxId 100 and maxTimestamp -1 give "ID <= ?" with "100" copied into the
                // one-slot array, while setting both gives "ID <= ? AND TIMESTAMP < ?" with the
                // two-slot array.
                dataToDelete = owner.singleSelectionArg;
                dataToDelete[0] = owner.selectionArgs[0];
            }

            else if (keyCount == 2) {
                dataToDelete = owner.pairSelectionArgs;
                dataToDelete[0] = owner.selectionArgs[0];
                dataToDelete[1] = owner.selectionArgs[1];
            }

            else if (keyCount == 3)
                dataToDelete = owner.selectionArgs;

            deletedRecordCount = database.delete(DatabaseHelper.TABLE_NAMES[tableIndex],
                    whereClause,dataToDelete);

            // A negative count is logged as a failure; any other count, 0 included, is logged at
            // debug level.
            if (deletedRecordCount < 0)
                owner.logger.logWithCode(13,'E',
                        "Delete on table (%s) failed",DatabaseHelper.TABLE_NAMES[tableIndex]);
            else
                owner.logger
                        .log('D',
                                "Deleted (%d) record(s) successfully on table(%s)",
                                deletedRecordCount,
                                DatabaseHelper.TABLE_NAMES[tableIndex]);

        }
        catch (RuntimeException rte){
            owner.logger.logException(rte,13,"RuntimeException occurred. Failed to delete records on table %s",
                    DatabaseHelper.TABLE_NAMES[tableIndex]);
        }
        catch (Exception e){
            owner.logger.logException(e,13,"Exception occurred. Failed to delete records on table %s",
                    DatabaseHelper.TABLE_NAMES[tableIndex]);
        }
        finally {
            // Closing here releases the database even when the delete threw.
            if (database != null)
                database.close();

            // Each counter drops by the deleted amount and is clamped at 0, e.g. a cached 5 with 8
            // deleted becomes 0 rather than -3.
            if (deletedRecordCount > 0){
                switch (tableIndex){
                    case 0:
                        if ((owner.firstTableRecordCount -= deletedRecordCount) < 0)
                            owner.firstTableRecordCount = 0;
                        break;
                    case 1:
                        if ((owner.secondTableRecordCount -= deletedRecordCount) < 0)
                            owner.secondTableRecordCount = 0;
                        break;
                    case 2:
                        if ((owner.thirdTableRecordCount -= deletedRecordCount) < 0)
                            owner.thirdTableRecordCount = 0;
                        break;
                }
            }
        }
        return null;
    }
}
