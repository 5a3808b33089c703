/*
 * Runs a Room query for downloaded media and maps each cursor row to a DownloadedMediaEntity. When
 * an analytics transaction is active, the work is wrapped in a child span. The dao supplies the
 * database, and the query object is released after use. On both success and failure the cursor is
 * closed, the span is finished and the query is released. Exceptions mark the span as failed and
 * are rethrown to the caller.
 */
package app.core;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DownloadedMediaLoader implements Callable<List<DownloadedMediaEntity>> {

    public final DownloadedMediaDaoImpl dao;
    public final RoomQuery query;

    public DownloadedMediaLoader(DownloadedMediaDaoImpl downloadedMediaDaoImpl, RoomQuery roomQuery) {
        this.dao = downloadedMediaDaoImpl;
        this.query = roomQuery;
    }

    @Override
    public final List<DownloadedMediaEntity> call() throws Exception {
        ITransaction span;
        // With no current transaction, span stays null and every span call below is skipped.
        ITransaction parent = AnalyticsTracker.getCurrentTransaction();
        if (parent != null) {
            span = parent.startChild("db", "cz.obvano.cache.dao.DownloadedMediaDao");
        } else {
            span = null;
        }
        Cursor cursor = DbUtil.query(this.dao.database, this.query);
        ArrayList<DownloadedMediaEntity> arrayList;
        try {
            try {
                // Column indices are resolved once before the loop, so each row reads its values
                // by position.
                int playIdIndex = CursorUtil.getColumnIndex(cursor, "playId");
                int vdmIdIndex = CursorUtil.getColumnIndex(cursor, "vdmId");
                int drupalIdIndex = CursorUtil.getColumnIndex(cursor, "drupalId");
                int typeIndex = CursorUtil.getColumnIndex(cursor, "type");
                int titleIndex = CursorUtil.getColumnIndex(cursor, "title");
                int subtitleIndex = CursorUtil.getColumnIndex(cursor, "subtitle");
                int toBeDeletedOnBEIndex = CursorUtil.getColumnIndex(cursor, "toBeDeletedOnBE");
                int imageIndex = CursorUtil.getColumnIndex(cursor, "image");
                int imageUrlPortraitIndex = CursorUtil.getColumnIndex(cursor, "imageUrlPortrait");
                int imageUrlLandscapeIndex = CursorUtil.getColumnIndex(cursor, "imageUrlLandscape");
                int programSeriesCountIndex = CursorUtil.getColumnIndex(cursor, "programSeriesCount");
                int programEpisodeCountIndex = CursorUtil.getColumnIndex(cursor, "programEpisodeCount");
                int programSeasonsCountIndex = CursorUtil.getColumnIndex(cursor, "programSeasonsCount");
                int episodeDisplayTypeIndex = CursorUtil.getColumnIndex(cursor, "episodeDisplayType");
                int seasonNumberIndex = CursorUtil.getColumnIndex(cursor, "seasonNumber");
                int episodeNumberIndex = CursorUtil.getColumnIndex(cursor, "episodeNumber");
                int premiereDateTimeIndex = CursorUtil.getColumnIndex(cursor, "premiereDateTime");
                int videoLengthIndex = CursorUtil.getColumnIndex(cursor, "videoLength");
                int originIndex = CursorUtil.getColumnIndex(cursor, "origin");
                int stripTitleIndex = CursorUtil.getColumnIndex(cursor, "stripTitle");
                int programTitleIndex = CursorUtil.getColumnIndex(cursor, "programTitle");
                // Pre-sized to the row count; an empty result yields an empty list, never null.
                arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Each nullable column is checked with isNull first, because getString or
                    // getInt on SQL NULL would not give Java null (getInt returns 0).
                    String playId = cursor.isNull(playIdIndex) ? null : cursor.getString(playIdIndex);
                    String vdmId = cursor.isNull(vdmIdIndex) ? null : cursor.getString(vdmIdIndex);
                    Integer drupalId = cursor.isNull(drupalIdIndex) ? null : Integer.valueOf(cursor.getInt(drupalIdIndex));
                    String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                    String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                    String subtitle = cursor.isNull(subtitleIndex) ? null : cursor.getString(subtitleIndex);
                    // Not null-checked: any nonzero integer reads as true, and a NULL reads as 0
                    // and so as false.
                    boolean toBeDeletedOnBE = cursor.getInt(toBeDeletedOnBEIndex) != 0;
                    byte[] blob = cursor.isNull(imageIndex) ? null : cursor.getBlob(imageIndex);
                    this.dao.converters.getClass();
                    // decodeByteArray returns null for bytes it cannot decode, so a corrupt blob
                    // gives a null image rather than an exception.
                    Bitmap image = blob != null ? BitmapFactory.decodeByteArray(blob, 0, blob.length) : null;
                    String imageUrlPortrait = cursor.isNull(imageUrlPortraitIndex) ? null : cursor.getString(imageUrlPortraitIndex);
                    String imageUrlLandscape = cursor.isNull(imageUrlLandscapeIndex) ? null : cursor.getString(imageUrlLandscapeIndex);
                    Integer programSeriesCount = cursor.isNull(programSeriesCountIndex) ? null : Integer.valueOf(cursor.getInt(programSeriesCountIndex));
                    Integer programEpisodeCount = cursor.isNull(programEpisodeCountIndex) ? null : Integer.valueOf(cursor.getInt(programEpisodeCountIndex));
                    Integer programSeasonsCount = cursor.isNull(programSeasonsCountIndex) ? null : Integer.valueOf(cursor.getInt(programSeasonsCountIndex));
                    String episodeDisplayType = cursor.isNull(episodeDisplayTypeIndex) ? null : cursor.getString(episodeDisplayTypeIndex);
                    Integer seasonNumber = cursor.isNull(seasonNumberIndex) ? null : Integer.valueOf(cursor.getInt(seasonNumberIndex));
                    Integer episodeNumber = cursor.isNull(episodeNumberIndex) ? null : Integer.valueOf(cursor.getInt(episodeNumberIndex));
                    String premiereDateTime = cursor.isNull(premiereDateTimeIndex) ? null : cursor.getString(premiereDateTimeIndex);
                    Long videoLength = cursor.isNull(videoLengthIndex) ? null : Long.valueOf(cursor.getLong(videoLengthIndex));
                    String origin = cursor.isNull(originIndex) ? null : cursor.getString(originIndex);
                    String stripTitle = cursor.isNull(stripTitleIndex) ? null : cursor.getString(stripTitleIndex);
                    String programTitle = cursor.isNull(programTitleIndex) ? null : cursor.getString(programTitleIndex);
                    // Arguments are positional and must stay in the same order as the entity
                    // constructor's parameters.
                    arrayList.add(new DownloadedMediaEntity(playId, vdmId, drupalId, type, title, subtitle, toBeDeletedOnBE, image,
                            imageUrlPortrait, imageUrlLandscape, programSeriesCount, programEpisodeCount, programSeasonsCount,
                            episodeDisplayType, seasonNumber, episodeNumber, premiereDateTime, videoLength, origin, stripTitle,
                            programTitle));
                }
            } catch (Exception e) {
                // The span records INTERNAL_ERROR and the exception before it is rethrown; the
                // outer handler then does the cleanup.
                if (span != null) {
                    span.setStatus(TaskStatus.INTERNAL_ERROR);
                    span.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable th) {
            // The outer catch sees every Throwable, including Errors that skip the inner catch, so
            // cleanup also runs for them.
            cursor.close();
            if (span != null) {
                // Finished without an explicit status, so an Error that bypassed the inner catch
                // leaves whatever status the span already had.
                span.finish();
            }
            this.query.release();
            throw th;
        }
        // The success path repeats the same cleanup and finishes the span with OK; the cursor is
        // closed before the query is released, as on the failure path.
        cursor.close();
        if (span != null) {
            span.finish(TaskStatus.OK);
        }
        this.query.release();
        return arrayList;
    }
}
