/*
 * Runs a Room query on the DAO's database and maps the first row into a UserProfileEntity with
 * nested avatar and consent entities, returning null for an empty cursor. When a tracing span is
 * active, a child span covers the read and is finished with OK or after an error status. On both
 * the success and failure paths, the cursor is closed and the query released once.
 */
package app.core;

import android.database.Cursor;

import cz.obvano.cache.entity.AvatarEntity;
import cz.obvano.cache.entity.ConsentEntity;

import java.util.concurrent.Callable;

public final class UserProfileLoader implements Callable {

    public final UserProfileDaoImpl dao;
    public final RoomQuery query;

    public UserProfileLoader(UserProfileDaoImpl dao, RoomQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final UserProfileEntity call() throws Exception {
        Boolean hasPin;
        Integer hasPinValue;
        TraceSpan span = null;
        TraceSpan parentSpan = AnalyticsTracker.getSpan();
        // Without an active span no child is created, and every span call below is skipped.
        if (parentSpan != null) {
            span = parentSpan.startChild("db", "cz.obvano.cache.dao.UserProfileDao");
        }
        Cursor cursor = DbQueries.query(this.dao.database, this.query);
        UserProfileEntity userProfileEntity = null;
        // Set once the row is read; failures release resources without reporting success
        boolean completed = false;
        try {
            int idIndex = CursorColumns.getIndexOrThrow(cursor, "id");
            int nameIndex = CursorColumns.getIndexOrThrow(cursor, "name");
            int genderIndex = CursorColumns.getIndexOrThrow(cursor, "gender");
            int birthYearIndex = CursorColumns.getIndexOrThrow(cursor, "birthYear");
            int isMasterIndex = CursorColumns.getIndexOrThrow(cursor, "isMaster");
            int isForKidsIndex = CursorColumns.getIndexOrThrow(cursor, "isForKids");
            int hasPinIndex = CursorColumns.getIndexOrThrow(cursor, "hasPin");
            int ageRatingIndex = CursorColumns.getIndexOrThrow(cursor, "ageRating");
            int avatarIdIndex = CursorColumns.getIndexOrThrow(cursor, "avatar_id");
            int avatarUrlIndex = CursorColumns.getIndexOrThrow(cursor, "avatar_url");
            int avatarCategoryIndex = CursorColumns.getIndexOrThrow(cursor, "avatar_category");
            int consentIdIndex = CursorColumns.getIndexOrThrow(cursor, "consent_id");
            int consentTcStringIndex = CursorColumns.getIndexOrThrow(cursor, "consent_tcString");
            int consentConsentIndex = CursorColumns.getIndexOrThrow(cursor, "consent_consent");
            // Only the first row is mapped; later rows are ignored, and an empty cursor leaves the
            // result null.
            if (cursor.moveToFirst()) {
                String avatarCategory = null;
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String gender = cursor.isNull(genderIndex) ? null : cursor.getString(genderIndex);
                // These columns are read without null checks, unlike the string and hasPin
                // columns.
                short birthYear = cursor.getShort(birthYearIndex);
                boolean isMaster = cursor.getInt(isMasterIndex) != 0;
                boolean isForKids = cursor.getInt(isForKidsIndex) != 0;
                // hasPin has three states: NULL stays null, 0 becomes false, and any other integer
                // becomes true, so 2 gives true.
                if (cursor.isNull(hasPinIndex)) {
                    hasPinValue = null;
                } else {
                    hasPinValue = Integer.valueOf(cursor.getInt(hasPinIndex));
                }
                if (hasPinValue == null) {
                    hasPin = null;
                } else {
                    hasPin = Boolean.valueOf(hasPinValue.intValue() != 0);
                }
                String ageRating = cursor.isNull(ageRatingIndex) ? null : cursor.getString(ageRatingIndex);
                String avatarId = cursor.isNull(avatarIdIndex) ? null : cursor.getString(avatarIdIndex);
                String avatarUrl = cursor.isNull(avatarUrlIndex) ? null : cursor.getString(avatarUrlIndex);
                if (!cursor.isNull(avatarCategoryIndex)) {
                    avatarCategory = cursor.getString(avatarCategoryIndex);
                }
                // An avatar entity is always built, even when all three avatar columns are null.
                AvatarEntity avatarEntity = new AvatarEntity(avatarId, avatarUrl, avatarCategory);
                ConsentEntity consentEntity = new ConsentEntity(cursor.getLong(consentIdIndex), cursor.isNull(consentTcStringIndex) ? null : cursor.getString(consentTcStringIndex), cursor.isNull(consentConsentIndex) ? null : cursor.getString(consentConsentIndex));
                userProfileEntity = new UserProfileEntity(id, name, gender, birthYear, isMaster, isForKids, avatarEntity, consentEntity, hasPin, ageRating);
            }
            completed = true;
        } catch (Exception e) {
            if (span != null) {
                span.setStatus(TaskStatus.INTERNAL_ERROR);
                span.setThrowable(e);
            }
            // Rethrown unchanged after the error is recorded on the span.
            throw e;
        } finally {
            if (!completed) {
                cursor.close();
                if (span != null) {
                    // Uses the no-argument finish, after catch has set INTERNAL_ERROR.
                    span.finish();
                }
                this.query.release();
            }
        }
        cursor.close();
        if (span != null) {
            // The success path finishes the span with OK.
            span.finish(TaskStatus.OK);
        }
        this.query.release();
        return userProfileEntity;
    }
}
