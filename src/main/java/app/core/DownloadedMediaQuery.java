/*
 * Runs a Room query against the downloaded-media DAO's database and turns every cursor row into a
 * DownloadedMediaEntity, returning them in cursor order. If a trace span is current, the read is
 * timed as a child "db" span. On success or failure the cursor is closed, then the span is
 * finished, then the Room query is released. Because it is a Callable, the caller chooses which
 * thread runs it.
 */
package app.core;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DownloadedMediaQuery implements Callable<List<DownloadedMediaEntity>> {
    public final DownloadedMediaDaoImpl dao;
    /**
     * This query is released at the end of each call, so one instance should be called only once.
     */
    public final RoomQuery roomQuery;

    public DownloadedMediaQuery(DownloadedMediaDaoImpl downloadedMediaDaoImpl, RoomQuery roomSQLiteQuery) {
        this.dao = downloadedMediaDaoImpl;
        this.roomQuery = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final List<DownloadedMediaEntity> call() {
        // Never assigned, so a row whose image blob is null gets a null bitmap.
        Bitmap bitmap = null;
        TraceSpan parentSpan = AnalyticsTracker.currentSpan();
        // Without a current span, no tracing happens and every later span step is skipped.
        TraceSpan span = parentSpan != null ? parentSpan.startChild("db", "cz.obvano.cache.dao.DownloadedMediaDao") : null;
        Cursor query = DbQueries.query(dao.database, roomQuery);
        ArrayList arrayList;
        try {
            try {
                // Columns are looked up by name once, before the loop, so each row reads by index.
                int columnIndex = CursorUtils.columnIndex(query, "playId");
                int columnIndex2 = CursorUtils.columnIndex(query, "vdmId");
                int columnIndex3 = CursorUtils.columnIndex(query, "drupalId");
                int columnIndex4 = CursorUtils.columnIndex(query, "type");
                int columnIndex5 = CursorUtils.columnIndex(query, "title");
                int columnIndex6 = CursorUtils.columnIndex(query, "subtitle");
                int columnIndex7 = CursorUtils.columnIndex(query, "toBeDeletedOnBE");
                int columnIndex8 = CursorUtils.columnIndex(query, "image");
                int columnIndex9 = CursorUtils.columnIndex(query, "imageUrlPortrait");
                int columnIndex10 = CursorUtils.columnIndex(query, "imageUrlLandscape");
                int columnIndex11 = CursorUtils.columnIndex(query, "programSeriesCount");
                int columnIndex12 = CursorUtils.columnIndex(query, "programEpisodeCount");
                int columnIndex13 = CursorUtils.columnIndex(query, "programSeasonsCount");
                int columnIndex14 = CursorUtils.columnIndex(query, "episodeDisplayType");
                int columnIndex15 = CursorUtils.columnIndex(query, "seasonNumber");
                int columnIndex16 = CursorUtils.columnIndex(query, "episodeNumber");
                int columnIndex17 = CursorUtils.columnIndex(query, "premiereDateTime");
                int columnIndex18 = CursorUtils.columnIndex(query, "videoLength");
                int columnIndex19 = CursorUtils.columnIndex(query, "origin");
                int columnIndex20 = CursorUtils.columnIndex(query, "stripTitle");
                int columnIndex21 = CursorUtils.columnIndex(query, "programTitle");
                // Sized to the cursor's row count; an empty result returns an empty list, not
                // null.
                arrayList = new ArrayList(query.getCount());
                while (query.moveToNext()) {
                    String string = query.isNull(columnIndex) ? null : query.getString(columnIndex);
                    String string2 = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
                    Integer valueOf = query.isNull(columnIndex3) ? null : Integer.valueOf(query.getInt(columnIndex3));
                    String string3 = query.isNull(columnIndex4) ? null : query.getString(columnIndex4);
                    String string4 = query.isNull(columnIndex5) ? null : query.getString(columnIndex5);
                    String string5 = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                    // No null check here: any nonzero integer becomes true and zero becomes false.
                    boolean z = query.getInt(columnIndex7) != 0;
                    byte[] blob = query.isNull(columnIndex8) ? null : query.getBlob(columnIndex8);
                    // This getClass() call throws NullPointerException if converters is null,
                    // before any entity is built for the row.
                    dao.converters.getClass();
                    // The stored image blob is decoded into a Bitmap here, and numeric columns are
                    // boxed so that SQL NULL stays null, for example a NULL seasonNumber gives a
                    // null Integer rather than 0.
                    DownloadedMediaEntity downloadedMediaEntity = new DownloadedMediaEntity(string, string2, valueOf, string3, string4, string5, z, blob != null ? BitmapFactory.decodeByteArray(blob, 0, blob.length) : bitmap, query.isNull(columnIndex9) ? null : query.getString(columnIndex9), query.isNull(columnIndex10) ? null : query.getString(columnIndex10), query.isNull(columnIndex11) ? null : Integer.valueOf(query.getInt(columnIndex11)), query.isNull(columnIndex12) ? null : Integer.valueOf(query.getInt(columnIndex12)), query.isNull(columnIndex13) ? null : Integer.valueOf(query.getInt(columnIndex13)), query.isNull(columnIndex14) ? null : query.getString(columnIndex14), query.isNull(columnIndex15) ? null : Integer.valueOf(query.getInt(columnIndex15)), query.isNull(columnIndex16) ? null : Integer.valueOf(query.getInt(columnIndex16)), query.isNull(columnIndex17) ? null : query.getString(columnIndex17), query.isNull(columnIndex18) ? null : Long.valueOf(query.getLong(columnIndex18)), query.isNull(columnIndex19) ? null : query.getString(columnIndex19), query.isNull(columnIndex20) ? null : query.getString(columnIndex20), query.isNull(columnIndex21) ? null : query.getString(columnIndex21));
                    arrayList.add(downloadedMediaEntity);
                }
            } catch (Exception e) {
                // Only an Exception gets this error status and throwable on the span; the outer
                // block still runs afterward for cleanup.
                if (span != null) {
                    span.setStatus(TaskStatus.INTERNAL_ERROR);
                    span.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable t) {
            // On failure the span is finished without a status.
            query.close();
            // Runs for any Throwable, including the rethrown Exception, so the cursor and the
            // query are cleaned up before the error reaches the caller.
            if (span != null) {
                span.finish();
            }
            roomQuery.release();
            throw t;
        }
        // The success path repeats the cleanup order of the failure path, but it finishes the span
        // with an OK status.
        query.close();
        if (span != null) {
            span.finishWithStatus(TaskStatus.OK);
        }
        roomQuery.release();
        return arrayList;
    }
}
