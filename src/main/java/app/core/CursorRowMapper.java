/*
 * Maps a query cursor to a RowResult that pairs the first column of the next row, read as a long,
 * with the parent id fixed at construction.
 */
package app.core;

import android.database.Cursor;

public final class CursorRowMapper implements EventStore.RowMapper {

    public final long parentId;

    public CursorRowMapper(long parentId) {
        this.parentId = parentId;
    }

    @Override
    public final Object apply(Object cursor) {

        Cursor cursorObj = (Cursor) cursor;
        cursorObj.moveToNext();
        long id = cursorObj.getLong(0);
        return new RowResult(
                id,
                parentId
        );
    }
}
