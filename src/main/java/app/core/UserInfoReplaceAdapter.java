/*
 * Binds a UserInfoEntity to the same 34 userInfo columns as UserInfoInsertAdapter, but with INSERT
 * OR REPLACE: on a uniqueness conflict SQLite removes the clashing row and writes this one.
 * UserInfoDaoImpl keeps this adapter in its insertAdapter field. Parameter order, null handling
 * and the flattening of primaPlay and cookieConsentData here match the insert adapter exactly. Any
 * change to the entity or the column list must be made in both classes and in
 * UserInfoUpdateAdapter.
 */
package app.core;

public final class UserInfoReplaceAdapter extends InsertAdapter {
    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `userInfo` (`uuid`,`emailVerified`,`email`,`sub`,`enabled`,`deleted`,`verificationMethod`,`phoneNumber`,`name`,`gender`,`birthYear`,`givenName`,`familyName`,`firstName`,`lastName`,`preferredUsername`,`freeTrialActivated`,`freeTrialExpire`,`maxProfile`,`maxSlots`,`professionalStatus`,`education`,`street`,`city`,`zip`,`prima_play_paidSubscription`,`prima_play_playLevel`,`prima_play_userLevel`,`prima_play_userLevelShort`,`cookie_consent_data_tcString`,`cookie_consent_data_consents`,`cookie_consent_data_result`,`cookie_consent_data_userId`,`cookie_consent_data_userUuid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public UserInfoReplaceAdapter(Database database) {
        super(database);
    }

    @Override
    public void bind(SqlStatement statement, Object obj) {
        // The unchecked cast expects a UserInfoEntity; any other object throws ClassCastException.
        UserInfoEntity entity = (UserInfoEntity) obj;
        // A null uuid binds NULL to parameter 1 and is not filtered out before the statement runs.
        String str = entity.uuid;
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        // emailVerified binds 1 or 0 and never NULL, because it is a primitive boolean.
        statement.bindLong(2, entity.emailVerified ? 1 : 0);
        String str2 = entity.email;
        if (str2 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str2);
        }
        String str3 = entity.sub;
        if (str3 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str3);
        }
        // enabled and deleted go to parameters 5 and 6, each as 1 or 0.
        statement.bindLong(5, entity.enabled ? 1 : 0);
        statement.bindLong(6, entity.deleted ? 1 : 0);
        String str4 = entity.verificationMethod;
        if (str4 == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, str4);
        }
        String str5 = entity.phoneNumber;
        if (str5 == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, str5);
        }
        String str6 = entity.name;
        if (str6 == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, str6);
        }
        String str7 = entity.gender;
        if (str7 == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, str7);
        }
        // birthYear is kept as text; a value such as "1990" is stored as a string, not as an
        // integer.
        String str8 = entity.birthYear;
        if (str8 == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, str8);
        }
        String str9 = entity.givenName;
        if (str9 == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, str9);
        }
        String str10 = entity.familyName;
        if (str10 == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, str10);
        }
        String str11 = entity.firstName;
        if (str11 == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, str11);
        }
        String str12 = entity.lastName;
        if (str12 == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, str12);
        }
        String str13 = entity.preferredUsername;
        if (str13 == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, str13);
        }
        // A null Boolean maps to NULL, TRUE to 1 and FALSE to 0, so the column can tell "unknown"
        // apart from "not activated".
        Boolean bool = entity.freeTrialActivated;
        Integer intValue = bool == null ? null : bool.booleanValue() ? 1 : 0;
        if (intValue == null) {
            statement.bindNull(17);
        } else {
            statement.bindLong(17, intValue.intValue());
        }
        // The Long and the three Integer fields bind their numeric values, or NULL when the boxed
        // value is null.
        Long l = entity.freeTrialExpire;
        if (l == null) {
            statement.bindNull(18);
        } else {
            statement.bindLong(18, l.longValue());
        }
        Integer num = entity.maxProfile;
        if (num == null) {
            statement.bindNull(19);
        } else {
            statement.bindLong(19, num.intValue());
        }
        Integer num2 = entity.maxSlots;
        if (num2 == null) {
            statement.bindNull(20);
        } else {
            statement.bindLong(20, num2.intValue());
        }
        String str14 = entity.professionalStatus;
        if (str14 == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, str14);
        }
        Integer num3 = entity.education;
        if (num3 == null) {
            statement.bindNull(22);
        } else {
            statement.bindLong(22, num3.intValue());
        }
        String str15 = entity.street;
        if (str15 == null) {
            statement.bindNull(23);
        } else {
            statement.bindString(23, str15);
        }
        String str16 = entity.city;
        if (str16 == null) {
            statement.bindNull(24);
        } else {
            statement.bindString(24, str16);
        }
        String str17 = entity.zip;
        if (str17 == null) {
            statement.bindNull(25);
        } else {
            statement.bindString(25, str17);
        }
        // Columns 26 to 29 come from primaPlay. When it exists, paidSubscription is always 1 or 0
        // and the three level strings may each be NULL.
        PrimaPlayState primaPlayState = entity.primaPlay;
        if (primaPlayState != null) {
            statement.bindLong(26, primaPlayState.paidSubscription ? 1 : 0);
            String str18 = primaPlayState.playLevel;
            if (str18 == null) {
                statement.bindNull(27);
            } else {
                statement.bindString(27, str18);
            }
            String str19 = primaPlayState.userLevel;
            if (str19 == null) {
                statement.bindNull(28);
            } else {
                statement.bindString(28, str19);
            }
            String str20 = primaPlayState.userLevelShort;
            if (str20 == null) {
                statement.bindNull(29);
            } else {
                statement.bindString(29, str20);
            }
        } else {
            // An absent primaPlay sets all four columns to NULL, so reading back cannot tell "no
            // subscription" from "no data" by column 26 alone.
            statement.bindNull(26);
            statement.bindNull(27);
            statement.bindNull(28);
            statement.bindNull(29);
        }
        // Columns 30 to 34 come from cookieConsentData, in the order tcString, consents, result,
        // userId, userUuid.
        CookieConsentData cookieConsentData = entity.cookieConsentData;
        if (cookieConsentData != null) {
            String str21 = cookieConsentData.tcString;
            if (str21 == null) {
                statement.bindNull(30);
            } else {
                statement.bindString(30, str21);
            }
            String str22 = cookieConsentData.consents;
            if (str22 == null) {
                statement.bindNull(31);
            } else {
                statement.bindString(31, str22);
            }
            // result binds as 1 or 0, and userId binds as a long with no null check.
            statement.bindLong(32, cookieConsentData.result ? 1 : 0);
            statement.bindLong(33, cookieConsentData.userId);
            String str23 = cookieConsentData.userUuid;
            if (str23 == null) {
                statement.bindNull(34);
            } else {
                statement.bindString(34, str23);
            }
        } else {
            // A missing consent object sets all five consent columns to NULL, including result and
            // userId.
            statement.bindNull(30);
            statement.bindNull(31);
            statement.bindNull(32);
            statement.bindNull(33);
            statement.bindNull(34);
        }
    }
}
