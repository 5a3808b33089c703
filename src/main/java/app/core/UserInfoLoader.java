/*
 * Loads one user record from the database as a Callable: it opens a tracing span under the current
 * span when there is one, runs the query, maps the first row into a UserInfoEntity with two nested
 * objects and returns null when there is no row. Column indexes are resolved by name before any
 * row is read. On both the success and the failure path the cursor is closed, the span finished
 * and the statement released, in that order. The span is marked OK only on success; an Exception
 * during mapping marks it as an internal error before cleanup.
 */
package app.core;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class UserInfoLoader implements Callable {
    public final UserInfoDaoImpl dao;
    /**
     * Query passed to DbQueries.query; released at the end of every call, on success or failure.
     */
    public final RoomQuery statement;
    
    public UserInfoLoader(final UserInfoDaoImpl dao, final RoomQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }
    
    @Override
    public final Object call() {
        // Without an active parent span no child is created, and every later span call is skipped
        // by its null check.
        final TraceSpan parentSpan = AnalyticsTracker.currentSpan();
        final TraceSpan span;
        if (parentSpan != null) {
            span = parentSpan.startChild("", "cz.obvano.cache.dao.UserInfoDao");
        }
        else {
            span = null;
        }
        // The query runs before the try blocks, so its cursor exists for both the close on success
        // and the close in the outer catch.
        final Cursor cursor = DbQueries.query(this.dao.database, this.statement);
        UserInfoEntity userInfoEntity;
        try {
            try {
                // Each index is looked up once by column name; a missing column throws inside the
                // inner try, which marks the span as failed and lets the outer catch clean up.
                final int uuidColumn = CursorColumns.indexOrThrow(cursor, "uuid");
                final int emailVerifiedColumn = CursorColumns.indexOrThrow(cursor, "emailVerified");
                final int emailColumn = CursorColumns.indexOrThrow(cursor, "email");
                final int subColumn = CursorColumns.indexOrThrow(cursor, "sub");
                final int enabledColumn = CursorColumns.indexOrThrow(cursor, "enabled");
                final int deletedColumn = CursorColumns.indexOrThrow(cursor, "deleted");
                final int verificationMethodColumn = CursorColumns.indexOrThrow(cursor, "verificationMethod");
                final int phoneNumberColumn = CursorColumns.indexOrThrow(cursor, "phoneNumber");
                final int nameColumn = CursorColumns.indexOrThrow(cursor, "name");
                final int genderColumn = CursorColumns.indexOrThrow(cursor, "gender");
                final int birthYearColumn = CursorColumns.indexOrThrow(cursor, "birthYear");
                final int givenNameColumn = CursorColumns.indexOrThrow(cursor, "givenName");
                final int familyNameColumn = CursorColumns.indexOrThrow(cursor, "familyName");
                final int firstNameColumn = CursorColumns.indexOrThrow(cursor, "firstName");
                final int lastNameColumn = CursorColumns.indexOrThrow(cursor, "lastName");
                final int preferredUsernameColumn = CursorColumns.indexOrThrow(cursor, "preferredUsername");
                final int freeTrialActivatedColumn = CursorColumns.indexOrThrow(cursor, "freeTrialActivated");
                final int freeTrialExpireColumn = CursorColumns.indexOrThrow(cursor, "freeTrialExpire");
                final int maxProfileColumn = CursorColumns.indexOrThrow(cursor, "maxProfile");
                final int maxSlotsColumn = CursorColumns.indexOrThrow(cursor, "maxSlots");
                final int professionalStatusColumn = CursorColumns.indexOrThrow(cursor, "professionalStatus");
                final int educationColumn = CursorColumns.indexOrThrow(cursor, "education");
                final int streetColumn = CursorColumns.indexOrThrow(cursor, "street");
                final int cityColumn = CursorColumns.indexOrThrow(cursor, "city");
                final int zipColumn = CursorColumns.indexOrThrow(cursor, "zip");
                final int paidSubscriptionColumn = CursorColumns.indexOrThrow(cursor, "prima_play_paidSubscription");
                final int playLevelColumn = CursorColumns.indexOrThrow(cursor, "prima_play_playLevel");
                final int userLevelColumn = CursorColumns.indexOrThrow(cursor, "prima_play_userLevel");
                final int userLevelShortColumn = CursorColumns.indexOrThrow(cursor, "prima_play_userLevelShort");
                final int tcStringColumn = CursorColumns.indexOrThrow(cursor, "cookie_consent_data_tcString");
                final int consentsColumn = CursorColumns.indexOrThrow(cursor, "cookie_consent_data_consents");
                final int resultColumn = CursorColumns.indexOrThrow(cursor, "cookie_consent_data_result");
                final int userIdColumn = CursorColumns.indexOrThrow(cursor, "cookie_consent_data_userId");
                final int userUuidColumn = CursorColumns.indexOrThrow(cursor, "cookie_consent_data_userUuid");
                // Only the first row is read; an empty result yields null and any further rows are
                // ignored.
                if (cursor.moveToFirst()) {
                    final String uuid = cursor.isNull(uuidColumn) ? null : cursor.getString(uuidColumn);
                    // Non-null booleans are stored as integers: 0 reads as false and any other
                    // value, e.g. 1 or 2, as true.
                    final boolean emailVerified = cursor.getInt(emailVerifiedColumn) != 0;
                    final String email = cursor.isNull(emailColumn) ? null : cursor.getString(emailColumn);
                    final String sub = cursor.isNull(subColumn) ? null : cursor.getString(subColumn);
                    final boolean enabled = cursor.getInt(enabledColumn) != 0;
                    final boolean deleted = cursor.getInt(deletedColumn) != 0;
                    final String verificationMethod = cursor.isNull(verificationMethodColumn) ? null : cursor.getString(verificationMethodColumn);
                    final String phoneNumber = cursor.isNull(phoneNumberColumn) ? null : cursor.getString(phoneNumberColumn);
                    final String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                    final String gender = cursor.isNull(genderColumn) ? null : cursor.getString(genderColumn);
                    final String birthYear = cursor.isNull(birthYearColumn) ? null : cursor.getString(birthYearColumn);
                    final String givenName = cursor.isNull(givenNameColumn) ? null : cursor.getString(givenNameColumn);
                    final String familyName = cursor.isNull(familyNameColumn) ? null : cursor.getString(familyNameColumn);
                    final String firstName = cursor.isNull(firstNameColumn) ? null : cursor.getString(firstNameColumn);
                    final String lastName = cursor.isNull(lastNameColumn) ? null : cursor.getString(lastNameColumn);
                    final String preferredUsername = cursor.isNull(preferredUsernameColumn) ? null : cursor.getString(preferredUsernameColumn);
                    // The trial flag stays a nullable Boolean: a NULL column gives null rather
                    // than false, while 0 gives false and 1 gives true.
                    final Integer freeTrialActivatedValue = cursor.isNull(freeTrialActivatedColumn) ? null : cursor.getInt(freeTrialActivatedColumn);
                    final Boolean freeTrialActivated = freeTrialActivatedValue == null ? null : freeTrialActivatedValue.intValue() != 0;
                    // Numeric columns read into boxed types keep NULL distinct from 0.
                    final Long freeTrialExpire = cursor.isNull(freeTrialExpireColumn) ? null : cursor.getLong(freeTrialExpireColumn);
                    final Integer maxProfile = cursor.isNull(maxProfileColumn) ? null : cursor.getInt(maxProfileColumn);
                    final Integer maxSlots = cursor.isNull(maxSlotsColumn) ? null : cursor.getInt(maxSlotsColumn);
                    final String professionalStatus = cursor.isNull(professionalStatusColumn) ? null : cursor.getString(professionalStatusColumn);
                    final Integer education = cursor.isNull(educationColumn) ? null : cursor.getInt(educationColumn);
                    final String street = cursor.isNull(streetColumn) ? null : cursor.getString(streetColumn);
                    final String city = cursor.isNull(cityColumn) ? null : cursor.getString(cityColumn);
                    final String zip = cursor.isNull(zipColumn) ? null : cursor.getString(zipColumn);
                    // The embedded objects are null only when all of their columns are null.
                    final PrimaPlayState primaPlayState;
                    // If any one of the four play-state columns holds a value, e.g. only the user
                    // level, the object is built and the other string columns become null.
                    if (cursor.isNull(paidSubscriptionColumn) && cursor.isNull(playLevelColumn) && cursor.isNull(userLevelColumn) && cursor.isNull(userLevelShortColumn)) {
                        primaPlayState = null;
                    }
                    else {
                        // The paid flag, the first constructor argument, is taken as getInt != 0;
                        // the three string columns map NULL to null.
                        primaPlayState = new PrimaPlayState(cursor.getInt(paidSubscriptionColumn) != 0, cursor.isNull(playLevelColumn) ? null : cursor.getString(playLevelColumn), cursor.isNull(userLevelColumn) ? null : cursor.getString(userLevelColumn), cursor.isNull(userLevelShortColumn) ? null : cursor.getString(userLevelShortColumn));
                    }
                    final CookieConsentData cookieConsentData;
                    if (cursor.isNull(tcStringColumn) && cursor.isNull(consentsColumn) && cursor.isNull(resultColumn) && cursor.isNull(userIdColumn) && cursor.isNull(userUuidColumn)) {
                        cookieConsentData = null;
                    }
                    else {
                        // In the consent object the result flag and userId come from getInt and
                        // getLong, while the three text columns map NULL to null.
                        cookieConsentData = new CookieConsentData(cursor.isNull(tcStringColumn) ? null : cursor.getString(tcStringColumn), cursor.isNull(consentsColumn) ? null : cursor.getString(consentsColumn), cursor.getInt(resultColumn) != 0, cursor.getLong(userIdColumn), cursor.isNull(userUuidColumn) ? null : cursor.getString(userUuidColumn));
                    }
                    // Arguments are positional and many are Strings, so their order must follow
                    // the UserInfoEntity constructor exactly; a swap would still compile.
                    userInfoEntity = new UserInfoEntity(uuid, emailVerified, email, sub, enabled, deleted, verificationMethod, phoneNumber, name, gender, birthYear, givenName, familyName, firstName, lastName, preferredUsername, freeTrialActivated, freeTrialExpire, maxProfile, maxSlots, professionalStatus, education, street, city, zip, primaPlayState, cookieConsentData);
                }
                else {
                    userInfoEntity = null;
                }
            }
            catch (final Exception e) {
                // Records the failure on the span before rethrowing; the rethrown exception then
                // reaches the outer catch for cleanup.
                if (span != null) {
                    span.setStatus(TaskStatus.INTERNAL_ERROR);
                    span.setThrowable(e);
                }
                throw e;
            }
        }
        catch (final Throwable t) {
            // Failure cleanup: the cursor is closed, the span finished without an OK status and
            // the statement released before the throwable propagates.
            cursor.close();
            if (span != null) {
                span.finish();
            }
            this.statement.release();
            throw t;
        }
        // Success cleanup mirrors the failure path but finishes the span with OK.
        cursor.close();
        if (span != null) {
            span.finishWithStatus(TaskStatus.OK);
        }
        this.statement.release();
        return userInfoEntity;
    }
}
