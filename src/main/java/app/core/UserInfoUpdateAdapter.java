/*
 * Supplies an UPDATE OR ABORT that rewrites all 34 userInfo columns of the row matched by uuid.
 * The statement has 35 placeholders: the first 34 follow the insert adapters' column order, and
 * the 35th is the uuid in the WHERE clause. A binder must therefore supply uuid twice, at
 * positions 1 and 35.
 */
package app.core;

public final class UserInfoUpdateAdapter extends EntityChangeAdapter<UserInfoEntity> {
    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `userInfo` SET `uuid` = ?,`emailVerified` = ?,`email` = ?,`sub` = ?,`enabled` = ?,`deleted` = ?,`verificationMethod` = ?,`phoneNumber` = ?,`name` = ?,`gender` = ?,`birthYear` = ?,`givenName` = ?,`familyName` = ?,`firstName` = ?,`lastName` = ?,`preferredUsername` = ?,`freeTrialActivated` = ?,`freeTrialExpire` = ?,`maxProfile` = ?,`maxSlots` = ?,`professionalStatus` = ?,`education` = ?,`street` = ?,`city` = ?,`zip` = ?,`prima_play_paidSubscription` = ?,`prima_play_playLevel` = ?,`prima_play_userLevel` = ?,`prima_play_userLevelShort` = ?,`cookie_consent_data_tcString` = ?,`cookie_consent_data_consents` = ?,`cookie_consent_data_result` = ?,`cookie_consent_data_userId` = ?,`cookie_consent_data_userUuid` = ? WHERE `uuid` = ?";
    }

    public UserInfoUpdateAdapter(Database database) {
        super(database);
    }
}
