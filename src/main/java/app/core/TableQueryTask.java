/*
 * Reads rows of one of three event tables, optionally bounded by ID and sorted, and turns each row
 * into a DatabaseHelper.Event2. call builds a raw SQL string from the table index, ID range and
 * sort column, then runs it on the helper's readable database. It maps known columns by their
 * position in COLUMN_NAMES. Problems are written to the helper's logger with code 13 instead of
 * being thrown, and the cursor and database are closed in finally.
 */
package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

public final class TableQueryTask implements Callable {


    public final DatabaseHelper helper;


    /**
     * Index into DatabaseHelper.TABLE_NAMES; call queries only for 0, 1 or 2.
     */
    public final int tableIndex;
    /**
     * minId and maxId are inclusive ID bounds; a negative value leaves that side open, so -1 for
     * both reads the whole table.
     */
    public final long minId;
    public final long maxId;
    /**
     * Index into COLUMN_NAMES for ORDER BY; 9 means no ordering, and ascending is then ignored.
     */
    public final int orderIndex;
    public final boolean ascending;

    public TableQueryTask(DatabaseHelper dataHelper, int tableIndex, long minId, long maxId, int orderIndex, boolean ascending) {

        this.helper = dataHelper;
        this.tableIndex = tableIndex;
        this.minId = minId;
        this.maxId = maxId;
        this.orderIndex = orderIndex;
        this.ascending = ascending;
    }

    @Override
    public final Object call() {

        ArrayList<DatabaseHelper.Event2> events = new ArrayList<>();
        // Any other index is only logged, and the empty list is returned without opening the
        // database.
        if (tableIndex == 0
                || tableIndex == 1
                || tableIndex == 2
        ) {
            SQLiteDatabase db = null;
            Cursor cursor = null;
            try {
                db = helper.getReadableDatabase();
                if (db != null) {
                    StringBuilder query = new StringBuilder();
                    // For example, minId 10 and maxId -1 give WHERE ID >= 10; -1 and 50 give WHERE
                    // ID <= 50; 10 and 50 give WHERE ID >= 10 AND ID <=50.
                    if (!(minId < 0 && maxId < 0)) {
                        if (minId >= 0 && maxId < 0) {
                            query.append("SELECT * FROM ");
                            query.append(DatabaseHelper.TABLE_NAMES[tableIndex])
                                    .append(" WHERE ID >= ").append(minId);
                        } else if (minId < 0) {
                            query.append("SELECT * FROM ");
                            query.append(DatabaseHelper.TABLE_NAMES[tableIndex])
                                    .append(" WHERE ID <= ")
                                    .append(maxId);
                        } else {
                            query.append("SELECT * FROM ");
                            query.append(DatabaseHelper.TABLE_NAMES[tableIndex])
                                    .append(" WHERE ID >= ")
                                    .append(minId).append(" AND ID <=").append(maxId);
                        }
                    } else {
                        query.append("SELECT * FROM ");
                        query.append(DatabaseHelper.TABLE_NAMES[tableIndex]);
                    }

                    // orderIndex must index COLUMN_NAMES; otherwise the array access throws, and
                    // the RuntimeException handler returns an empty list.
                    if (orderIndex != 9) {
                        query.append(" ORDER BY ");
                        query.append(DatabaseHelper.COLUMN_NAMES[orderIndex]);
                        if (ascending) {
                            query.append(" ASC");
                        } else {
                            query.append(" DESC");
                        }

                    }

                    cursor = db.rawQuery(query.toString(), null);

                    if (cursor != null) {
                        // moveToFirst and isAfterLast walk the rows; with no rows, the list stays
                        // empty.
                        if (cursor.getCount() > 0) {
                            cursor.moveToFirst();
                            while (!cursor.isAfterLast()) {

                                String[] columns = cursor.getColumnNames();
                                // These defaults apply when a column is absent: empty payload and
                                // data, operation GET, subType 21, type -1, and commId and
                                // timestamp 0.
                                String payload = "";
                                String operation = "GET";
                                int subType = 21;
                                int type = -1;
                                int commId = 0;
                                long timestamp = 0;
                                String data = "";
                                for (String columnName : columns) {
                                    // Columns whose COLUMN_NAMES index is not 0 or 3 to 8 are
                                    // ignored; this includes names not in the array, whose index
                                    // is -1.
                                    switch (Arrays.asList(DatabaseHelper.COLUMN_NAMES).indexOf(columnName)) {
                                        case 0:
                                            timestamp = cursor.getLong(cursor.getColumnIndex(columnName));
                                            break;

                                        case 3:
                                            type = cursor.getInt(cursor.getColumnIndex(columnName));
                                            break;

                                        case 4:
                                            subType = cursor.getInt(cursor.getColumnIndex(columnName));
                                            break;

                                        case 5:
                                            data = cursor.getString(cursor.getColumnIndex(columnName));
                                            break;

                                        case 6:
                                            commId = cursor.getInt(cursor.getColumnIndex(columnName));
                                            break;

                                        case 7:
                                            operation = cursor.getString(cursor.getColumnIndex(columnName));
                                            break;
                                        case 8:
                                            payload = cursor.getString(cursor.getColumnIndex(columnName));
                                            break;

                                        default:
                                            break;


                                    }

                                }

                                // Event2 gets ColumnConstants.DEFAULT rather than a column value;
                                // method and payload are set after construction.
                                DatabaseHelper.Event2 event = new DatabaseHelper.Event2(commId, type,
                                        subType, timestamp, ColumnConstants.DEFAULT, data);
                                event.method = operation;
                                event.payload = payload;
                                events.add(event);
                                // Advancing here is what ends the while loop once the cursor
                                // passes the last row.
                                cursor.moveToNext();
                            }

                        }


                    } else {
                        // A null cursor is logged with the query text, and the list stays empty.
                        helper.logger.log(13,
                                'E',
                                "Query execution failed (%s)",
                                query);

                    }
                } else {
                    helper.logger.log(
                            13,
                            'E',
                            "Data base access failed "
                    );
                }
            } catch (RuntimeException ex) {
                // Failures are logged rather than thrown, and events added before the failure are
                // discarded so that an empty list is returned.
                events.clear();
                helper.logger.logError(ex,
                        13,
                        "RuntimeException occurred. Failed to get records on table %s",
                        DatabaseHelper.TABLE_NAMES[tableIndex]
                );

            } catch (Exception ex1) {
                // Unlike the RuntimeException case, this path keeps any events already added.
                helper.logger.logError(ex1,
                        13,
                        "Exception occurred. Failed to get records on table %s",
                        DatabaseHelper
                                .TABLE_NAMES[tableIndex]
                );

            } finally {

                // The cursor is closed before the database it came from; each is null-checked
                // because the failure may come before it is opened.
                if (cursor != null) {
                    cursor.close();
                }

                if (db != null) {
                    db.close();
                }
            }
        } else {
            helper.logger.log(13, 'E', "Unknow table index (%s)", tableIndex);
        }
        // A list is returned in every case; after a failure it is empty or, for a non-runtime
        // exception, partial.
        return events;
    }

}
