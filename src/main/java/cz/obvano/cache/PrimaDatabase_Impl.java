/*
 * Builds the SQLite open helper for eight tables, checks their stored shape when opened, and hands
 * out one lazily created DAO object per getter. createOpenHelper wires an anonymous callback that
 * creates, drops, validates and opens the schema, and it writes an identity row into
 * room_master_table next to the tables. onValidateSchema compares each table against an expected
 * column map and stops at the first mismatch. Each DAO getter caches its instance in a volatile
 * field using double-checked locking on this, so the objects are shared across threads and built
 * at most once per database instance.
 */
package cz.obvano.cache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.core.AppParamsDao;
import app.core.AppParamsDaoImpl;
import app.core.ContentRepository;
import app.core.Database;
import androidx.room.DatabaseConfiguration;
import app.core.DbUtil;
import app.core.DownloadedMediaDao;
import app.core.DownloadedMediaDaoImpl;
import app.core.ItemRepository;
import core.ItemRepositoryImpl;
import app.core.LastSearchedDaoImpl;
import core.OpenHelper;
import app.core.SettingsDao;
import core.SettingsDaoImpl;
import core.SqliteDatabase;
import app.core.SubscriptionDao;
import core.SubscriptionDaoImpl;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import core.TableInfo;
import app.core.UserInfoDao;
import app.core.UserInfoDaoImpl;
import app.core.AuthDao;
import app.core.UserProfileDaoImpl;

public final class PrimaDatabase_Impl extends PrimaDatabase {
    /**
     * Each of these eight fields starts null and is filled once by its matching getter; volatile
     * lets the unlocked fast-path read in that getter see a fully constructed object that another
     * thread published.
     */
    public volatile AppParamsDaoImpl appParamsDao;
    /**
     * Holds a DownloadedMediaDaoImpl; only getAvatarDao reads and sets it.
     */
    public volatile DownloadedMediaDaoImpl avatarDao;
    /**
     * Holds an ItemRepositoryImpl, which getPriceDao serves as an ItemRepository.
     */
    public volatile ItemRepositoryImpl priceDao;
    /**
     * Holds a SettingsDaoImpl, which getSettingsDao serves.
     */
    public volatile SettingsDaoImpl profileDao;
    /**
     * Holds a LastSearchedDaoImpl, which getConsentDao serves as a ContentRepository.
     */
    public volatile LastSearchedDaoImpl searchDao;
    public volatile SubscriptionDaoImpl subscriptionDao;
    /**
     * Holds a UserInfoDaoImpl, which getProfileDao serves.
     */
    public volatile UserInfoDaoImpl userInfoDao;
    /**
     * Holds a UserProfileDaoImpl, which getUserProfileDao serves as an AuthDao.
     */
    public volatile UserProfileDaoImpl userProfileDao;

    @Override // app.core.Database
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Builds the helper through the factory held in the configuration. It passes the
        // configuration's context and name plus an OpenHelper that owns the schema callback below.
        // The first string after the callback is the same literal that createAllTables writes into
        // room_master_table.
        return databaseConfiguration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(databaseConfiguration.context, databaseConfiguration.name, new OpenHelper(databaseConfiguration, new OpenHelper.Callback(8) {
            @Override // core.OpenHelper.Callback
            public final void createAllTables(SqliteDatabase sqliteDatabase) {
                // Each CREATE uses IF NOT EXISTS, so a file that already has some of these tables
                // skips them instead of failing. Keep these column lists in step with the maps in
                // onValidateSchema, which checks the same names, types and NOT NULL flags.
                sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `profiles` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `gender` TEXT NOT NULL, `birthYear` INTEGER NOT NULL, `isMaster` INTEGER NOT NULL, `isForKids` INTEGER NOT NULL, `hasPin` INTEGER, `ageRating` TEXT, `avatar_id` TEXT NOT NULL, `avatar_url` TEXT NOT NULL, `avatar_category` TEXT, `consent_id` INTEGER NOT NULL, `consent_tcString` TEXT, `consent_consent` TEXT, PRIMARY KEY(`id`))");
                sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `AvatarEntity` (`id` TEXT NOT NULL, `url` TEXT NOT NULL, `category` TEXT, PRIMARY KEY(`id`))");
                sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `userInfo` (`uuid` TEXT NOT NULL, `emailVerified` INTEGER NOT NULL, `email` TEXT NOT NULL, `sub` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `verificationMethod` TEXT NOT NULL, `phoneNumber` TEXT, `name` TEXT, `gender` TEXT, `birthYear` TEXT, `givenName` TEXT, `familyName` TEXT, `firstName` TEXT, `lastName` TEXT, `preferredUsername` TEXT, `freeTrialActivated` INTEGER, `freeTrialExpire` INTEGER, `maxProfile` INTEGER, `maxSlots` INTEGER, `professionalStatus` TEXT, `education` INTEGER, `street` TEXT, `city` TEXT, `zip` TEXT, `prima_play_paidSubscription` INTEGER, `prima_play_playLevel` TEXT, `prima_play_userLevel` TEXT, `prima_play_userLevelShort` TEXT, `cookie_consent_data_tcString` TEXT, `cookie_consent_data_consents` TEXT, `cookie_consent_data_result` INTEGER, `cookie_consent_data_userId` INTEGER, `cookie_consent_data_userUuid` TEXT, PRIMARY KEY(`uuid`))");
                sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `DownloadedMediaEntity` (`playId` TEXT NOT NULL, `vdmId` TEXT NOT NULL, `drupalId` INTEGER, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `toBeDeletedOnBE` INTEGER NOT NULL, `image` BLOB, `imageUrlPortrait` TEXT, `imageUrlLandscape` TEXT, `programSeriesCount` INTEGER, `programEpisodeCount` INTEGER, `programSeasonsCount` INTEGER, `episodeDisplayType` TEXT, `seasonNumber` INTEGER, `episodeNumber` INTEGER, `premiereDateTime` TEXT, `videoLength` INTEGER, `origin` TEXT, `stripTitle` TEXT NOT NULL, `programTitle` TEXT, PRIMARY KEY(`playId`))");
                // lastSearched, topics and subscription use INTEGER PRIMARY KEY AUTOINCREMENT, so
                // SQLite assigns ids itself and does not reuse the ids of deleted rows; the other
                // five tables key on a TEXT column the caller supplies.
                sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `lastSearched` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL, `added` INTEGER NOT NULL)");
                sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `AppParamsEntity` (`profileId` TEXT NOT NULL, `automaticPlayVideos` INTEGER NOT NULL, `automaticPlayTrailers` INTEGER NOT NULL, `automaticPlayNext` INTEGER NOT NULL, `videoQualityDownloadLevel` INTEGER NOT NULL, `videoQualityStreamLevel` INTEGER NOT NULL, `videoQualityCastingLevel` INTEGER NOT NULL, PRIMARY KEY(`profileId`))");
                sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `topics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `programNid` INTEGER NOT NULL, `profileId` TEXT NOT NULL)");
                sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `subscription` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `currentSubscription` TEXT NOT NULL, `plannedSubscriptionActions` TEXT NOT NULL, `lastUpdate` TEXT, `partnerId` TEXT)");
                // room_master_table is created here but appears in neither dropAllTables, the
                // invalidation tracker list nor onValidateSchema.
                sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps a single row, so running createAllTables
                // again overwrites identity_hash instead of adding a second row.
                sqliteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd13b3341c37c354fae9467d0ba26ddd8')");
            }

            @Override // core.OpenHelper.Callback
            public final void dropAllTables(SqliteDatabase sqliteDatabase) {
                // Each DROP uses IF EXISTS, so a partly created schema can still be cleared. The
                // eight tables match those created above, and room_master_table is left in place.
                sqliteDatabase.execSQL("DROP TABLE IF EXISTS `profiles`");
                sqliteDatabase.execSQL("DROP TABLE IF EXISTS `AvatarEntity`");
                sqliteDatabase.execSQL("DROP TABLE IF EXISTS `userInfo`");
                sqliteDatabase.execSQL("DROP TABLE IF EXISTS `DownloadedMediaEntity`");
                sqliteDatabase.execSQL("DROP TABLE IF EXISTS `lastSearched`");
                sqliteDatabase.execSQL("DROP TABLE IF EXISTS `AppParamsEntity`");
                sqliteDatabase.execSQL("DROP TABLE IF EXISTS `topics`");
                sqliteDatabase.execSQL("DROP TABLE IF EXISTS `subscription`");
                // mCallbacks may be null and is checked first. Each entry is cast to
                // Database.Callback, so a non-callback element throws ClassCastException, and
                // getClass() is the only call made on it.
                List list = PrimaDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Database.Callback callback = (Database.Callback) it.next();
                        callback.getClass();
                    }
                }
            }

            @Override // core.OpenHelper.Callback
            public final void onPreMigrate(SqliteDatabase sqliteDatabase) {
                // Runs the same null-checked pass over mCallbacks as dropAllTables and calls no
                // Callback method.
                List list = PrimaDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Database.Callback callback = (Database.Callback) it.next();
                        callback.getClass();
                    }
                }
            }

            @Override // core.OpenHelper.Callback
            public final void onPostMigrate() {
            }

            @Override // core.OpenHelper.Callback
            public final void onOpen(SqliteDatabase sqliteDatabase) {
                // mDatabase is set before internalInitialize and the callbacks run, so any of them
                // that read mDatabase already see this connection.
                PrimaDatabase_Impl.this.mDatabase = sqliteDatabase;
                PrimaDatabase_Impl.this.internalInitialize(sqliteDatabase);
                List list = PrimaDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Database.Callback callback = (Database.Callback) it.next();
                        // Callbacks receive onOpen in list order, and only after
                        // internalInitialize has returned for this connection.
                        callback.onOpen(sqliteDatabase);
                    }
                }
            }

            @Override // core.OpenHelper.Callback
            public final void onCreate(SqliteDatabase sqliteDatabase) {
                // Only DbUtil.prepare runs here; this method issues no table SQL itself.
                DbUtil.prepare(sqliteDatabase);
            }

            @Override // core.OpenHelper.Callback
            public final OpenHelper.ValidationResult onValidateSchema(SqliteDatabase sqliteDatabase) {
                // Expected shape of profiles, with the map sized to its 14 columns. Each Column's
                // first argument is 1 only for the PRIMARY KEY column and 0 otherwise, and the
                // boolean is true exactly for the NOT NULL columns of the CREATE statement.
                HashMap hashMap = new HashMap(14);
                hashMap.put("id", new TableInfo.Column(1, "id", "TEXT", null, true, 1));
                hashMap.put("name", new TableInfo.Column(0, "name", "TEXT", null, true, 1));
                hashMap.put("gender", new TableInfo.Column(0, "gender", "TEXT", null, true, 1));
                hashMap.put("birthYear", new TableInfo.Column(0, "birthYear", "INTEGER", null, true, 1));
                hashMap.put("isMaster", new TableInfo.Column(0, "isMaster", "INTEGER", null, true, 1));
                hashMap.put("isForKids", new TableInfo.Column(0, "isForKids", "INTEGER", null, true, 1));
                // hasPin is a nullable INTEGER, so its flag is false, while isMaster and isForKids
                // above are NOT NULL and true.
                hashMap.put("hasPin", new TableInfo.Column(0, "hasPin", "INTEGER", null, false, 1));
                hashMap.put("ageRating", new TableInfo.Column(0, "ageRating", "TEXT", null, false, 1));
                hashMap.put("avatar_id", new TableInfo.Column(0, "avatar_id", "TEXT", null, true, 1));
                hashMap.put("avatar_url", new TableInfo.Column(0, "avatar_url", "TEXT", null, true, 1));
                hashMap.put("avatar_category", new TableInfo.Column(0, "avatar_category", "TEXT", null, false, 1));
                hashMap.put("consent_id", new TableInfo.Column(0, "consent_id", "INTEGER", null, true, 1));
                hashMap.put("consent_tcString", new TableInfo.Column(0, "consent_tcString", "TEXT", null, false, 1));
                hashMap.put("consent_consent", new TableInfo.Column(0, "consent_consent", "TEXT", null, false, 1));
                // The two empty sets pair with a CREATE statement that declares no FOREIGN KEY or
                // index clause; the same holds for every table below.
                TableInfo tableInfo = new TableInfo("profiles", hashMap, new HashSet(0), new HashSet(0));
                // Reads what the opened file actually holds for profiles, to compare with the
                // expected value built above.
                TableInfo read = TableInfo.read(sqliteDatabase, "profiles");
                // Returns at the first table that differs, so later tables are not read, and the
                // message names the table, the entity class and both descriptions. For example, if
                // profiles matches but AvatarEntity does not, the result is false, the message
                // starts with AvatarEntity(cz.obvano.cache.entity.AvatarEntity), and the six
                // tables after it are skipped.
                if (!tableInfo.equals(read)) {
                    return new OpenHelper.ValidationResult(false, "profiles(cz.obvano.cache.entity.UserProfileEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                // AvatarEntity is keyed on id; url is NOT NULL and category may be null, matching
                // its CREATE statement.
                HashMap hashMap2 = new HashMap(3);
                hashMap2.put("id", new TableInfo.Column(1, "id", "TEXT", null, true, 1));
                hashMap2.put("url", new TableInfo.Column(0, "url", "TEXT", null, true, 1));
                hashMap2.put("category", new TableInfo.Column(0, "category", "TEXT", null, false, 1));
                TableInfo tableInfo2 = new TableInfo("AvatarEntity", hashMap2, new HashSet(0), new HashSet(0));
                TableInfo read2 = TableInfo.read(sqliteDatabase, "AvatarEntity");
                if (!tableInfo2.equals(read2)) {
                    return new OpenHelper.ValidationResult(false, "AvatarEntity(cz.obvano.cache.entity.AvatarEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                // userInfo has 34 columns keyed on uuid, and only the first seven are NOT NULL.
                // birthYear is TEXT here, while profiles stores birthYear as INTEGER.
                HashMap hashMap3 = new HashMap(34);
                hashMap3.put("uuid", new TableInfo.Column(1, "uuid", "TEXT", null, true, 1));
                hashMap3.put("emailVerified", new TableInfo.Column(0, "emailVerified", "INTEGER", null, true, 1));
                hashMap3.put("email", new TableInfo.Column(0, "email", "TEXT", null, true, 1));
                hashMap3.put("sub", new TableInfo.Column(0, "sub", "TEXT", null, true, 1));
                hashMap3.put("enabled", new TableInfo.Column(0, "enabled", "INTEGER", null, true, 1));
                hashMap3.put("deleted", new TableInfo.Column(0, "deleted", "INTEGER", null, true, 1));
                hashMap3.put("verificationMethod", new TableInfo.Column(0, "verificationMethod", "TEXT", null, true, 1));
                hashMap3.put("phoneNumber", new TableInfo.Column(0, "phoneNumber", "TEXT", null, false, 1));
                hashMap3.put("name", new TableInfo.Column(0, "name", "TEXT", null, false, 1));
                hashMap3.put("gender", new TableInfo.Column(0, "gender", "TEXT", null, false, 1));
                hashMap3.put("birthYear", new TableInfo.Column(0, "birthYear", "TEXT", null, false, 1));
                hashMap3.put("givenName", new TableInfo.Column(0, "givenName", "TEXT", null, false, 1));
                hashMap3.put("familyName", new TableInfo.Column(0, "familyName", "TEXT", null, false, 1));
                hashMap3.put("firstName", new TableInfo.Column(0, "firstName", "TEXT", null, false, 1));
                hashMap3.put("lastName", new TableInfo.Column(0, "lastName", "TEXT", null, false, 1));
                hashMap3.put("preferredUsername", new TableInfo.Column(0, "preferredUsername", "TEXT", null, false, 1));
                hashMap3.put("freeTrialActivated", new TableInfo.Column(0, "freeTrialActivated", "INTEGER", null, false, 1));
                hashMap3.put("freeTrialExpire", new TableInfo.Column(0, "freeTrialExpire", "INTEGER", null, false, 1));
                hashMap3.put("maxProfile", new TableInfo.Column(0, "maxProfile", "INTEGER", null, false, 1));
                hashMap3.put("maxSlots", new TableInfo.Column(0, "maxSlots", "INTEGER", null, false, 1));
                hashMap3.put("professionalStatus", new TableInfo.Column(0, "professionalStatus", "TEXT", null, false, 1));
                hashMap3.put("education", new TableInfo.Column(0, "education", "INTEGER", null, false, 1));
                hashMap3.put("street", new TableInfo.Column(0, "street", "TEXT", null, false, 1));
                hashMap3.put("city", new TableInfo.Column(0, "city", "TEXT", null, false, 1));
                hashMap3.put("zip", new TableInfo.Column(0, "zip", "TEXT", null, false, 1));
                hashMap3.put("prima_play_paidSubscription", new TableInfo.Column(0, "prima_play_paidSubscription", "INTEGER", null, false, 1));
                hashMap3.put("prima_play_playLevel", new TableInfo.Column(0, "prima_play_playLevel", "TEXT", null, false, 1));
                hashMap3.put("prima_play_userLevel", new TableInfo.Column(0, "prima_play_userLevel", "TEXT", null, false, 1));
                hashMap3.put("prima_play_userLevelShort", new TableInfo.Column(0, "prima_play_userLevelShort", "TEXT", null, false, 1));
                hashMap3.put("cookie_consent_data_tcString", new TableInfo.Column(0, "cookie_consent_data_tcString", "TEXT", null, false, 1));
                hashMap3.put("cookie_consent_data_consents", new TableInfo.Column(0, "cookie_consent_data_consents", "TEXT", null, false, 1));
                hashMap3.put("cookie_consent_data_result", new TableInfo.Column(0, "cookie_consent_data_result", "INTEGER", null, false, 1));
                hashMap3.put("cookie_consent_data_userId", new TableInfo.Column(0, "cookie_consent_data_userId", "INTEGER", null, false, 1));
                hashMap3.put("cookie_consent_data_userUuid", new TableInfo.Column(0, "cookie_consent_data_userUuid", "TEXT", null, false, 1));
                TableInfo tableInfo3 = new TableInfo("userInfo", hashMap3, new HashSet(0), new HashSet(0));
                TableInfo read3 = TableInfo.read(sqliteDatabase, "userInfo");
                if (!tableInfo3.equals(read3)) {
                    return new OpenHelper.ValidationResult(false, "userInfo(cz.obvano.cache.entity.UserInfoEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
                }
                // DownloadedMediaEntity has 21 columns keyed on playId. image is the only BLOB
                // column in the schema, and stripTitle is NOT NULL although many nullable columns
                // come before it.
                HashMap hashMap4 = new HashMap(21);
                hashMap4.put("playId", new TableInfo.Column(1, "playId", "TEXT", null, true, 1));
                hashMap4.put("vdmId", new TableInfo.Column(0, "vdmId", "TEXT", null, true, 1));
                hashMap4.put("drupalId", new TableInfo.Column(0, "drupalId", "INTEGER", null, false, 1));
                hashMap4.put("type", new TableInfo.Column(0, "type", "TEXT", null, true, 1));
                hashMap4.put("title", new TableInfo.Column(0, "title", "TEXT", null, true, 1));
                hashMap4.put("subtitle", new TableInfo.Column(0, "subtitle", "TEXT", null, true, 1));
                hashMap4.put("toBeDeletedOnBE", new TableInfo.Column(0, "toBeDeletedOnBE", "INTEGER", null, true, 1));
                hashMap4.put("image", new TableInfo.Column(0, "image", "BLOB", null, false, 1));
                hashMap4.put("imageUrlPortrait", new TableInfo.Column(0, "imageUrlPortrait", "TEXT", null, false, 1));
                hashMap4.put("imageUrlLandscape", new TableInfo.Column(0, "imageUrlLandscape", "TEXT", null, false, 1));
                hashMap4.put("programSeriesCount", new TableInfo.Column(0, "programSeriesCount", "INTEGER", null, false, 1));
                hashMap4.put("programEpisodeCount", new TableInfo.Column(0, "programEpisodeCount", "INTEGER", null, false, 1));
                hashMap4.put("programSeasonsCount", new TableInfo.Column(0, "programSeasonsCount", "INTEGER", null, false, 1));
                hashMap4.put("episodeDisplayType", new TableInfo.Column(0, "episodeDisplayType", "TEXT", null, false, 1));
                hashMap4.put("seasonNumber", new TableInfo.Column(0, "seasonNumber", "INTEGER", null, false, 1));
                hashMap4.put("episodeNumber", new TableInfo.Column(0, "episodeNumber", "INTEGER", null, false, 1));
                hashMap4.put("premiereDateTime", new TableInfo.Column(0, "premiereDateTime", "TEXT", null, false, 1));
                hashMap4.put("videoLength", new TableInfo.Column(0, "videoLength", "INTEGER", null, false, 1));
                hashMap4.put("origin", new TableInfo.Column(0, "origin", "TEXT", null, false, 1));
                hashMap4.put("stripTitle", new TableInfo.Column(0, "stripTitle", "TEXT", null, true, 1));
                hashMap4.put("programTitle", new TableInfo.Column(0, "programTitle", "TEXT", null, false, 1));
                TableInfo tableInfo4 = new TableInfo("DownloadedMediaEntity", hashMap4, new HashSet(0), new HashSet(0));
                TableInfo read4 = TableInfo.read(sqliteDatabase, "DownloadedMediaEntity");
                if (!tableInfo4.equals(read4)) {
                    return new OpenHelper.ValidationResult(false, "DownloadedMediaEntity(cz.obvano.cache.entity.DownloadedMediaEntity).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4);
                }
                // lastSearched lists its autoincrement id as an INTEGER primary key column, in the
                // same form as the other keys.
                HashMap hashMap4B = new HashMap(3);
                hashMap4B.put("id", new TableInfo.Column(1, "id", "INTEGER", null, true, 1));
                hashMap4B.put("query", new TableInfo.Column(0, "query", "TEXT", null, true, 1));
                hashMap4B.put("added", new TableInfo.Column(0, "added", "INTEGER", null, true, 1));
                TableInfo tableInfo5 = new TableInfo("lastSearched", hashMap4B, new HashSet(0), new HashSet(0));
                TableInfo read5 = TableInfo.read(sqliteDatabase, "lastSearched");
                if (!tableInfo5.equals(read5)) {
                    return new OpenHelper.ValidationResult(false, "lastSearched(cz.obvano.cache.entity.LastSearchedEntity).\n Expected:\n" + tableInfo5 + "\n Found:\n" + read5);
                }
                // AppParamsEntity is keyed by profileId, and all seven of its columns are NOT
                // NULL.
                HashMap hashMap4C = new HashMap(7);
                hashMap4C.put("profileId", new TableInfo.Column(1, "profileId", "TEXT", null, true, 1));
                hashMap4C.put("automaticPlayVideos", new TableInfo.Column(0, "automaticPlayVideos", "INTEGER", null, true, 1));
                hashMap4C.put("automaticPlayTrailers", new TableInfo.Column(0, "automaticPlayTrailers", "INTEGER", null, true, 1));
                hashMap4C.put("automaticPlayNext", new TableInfo.Column(0, "automaticPlayNext", "INTEGER", null, true, 1));
                hashMap4C.put("videoQualityDownloadLevel", new TableInfo.Column(0, "videoQualityDownloadLevel", "INTEGER", null, true, 1));
                hashMap4C.put("videoQualityStreamLevel", new TableInfo.Column(0, "videoQualityStreamLevel", "INTEGER", null, true, 1));
                hashMap4C.put("videoQualityCastingLevel", new TableInfo.Column(0, "videoQualityCastingLevel", "INTEGER", null, true, 1));
                TableInfo tableInfo6 = new TableInfo("AppParamsEntity", hashMap4C, new HashSet(0), new HashSet(0));
                TableInfo read6 = TableInfo.read(sqliteDatabase, "AppParamsEntity");
                if (!tableInfo6.equals(read6)) {
                    return new OpenHelper.ValidationResult(false, "AppParamsEntity(cz.obvano.cache.entity.AppParamsEntity).\n Expected:\n" + tableInfo6 + "\n Found:\n" + read6);
                }
                // topics has programNid and profileId both NOT NULL but keys only on id, so the
                // same pair can appear in several rows.
                HashMap hashMap4D = new HashMap(3);
                hashMap4D.put("id", new TableInfo.Column(1, "id", "INTEGER", null, true, 1));
                hashMap4D.put("programNid", new TableInfo.Column(0, "programNid", "INTEGER", null, true, 1));
                hashMap4D.put("profileId", new TableInfo.Column(0, "profileId", "TEXT", null, true, 1));
                TableInfo tableInfo7 = new TableInfo("topics", hashMap4D, new HashSet(0), new HashSet(0));
                TableInfo read7 = TableInfo.read(sqliteDatabase, "topics");
                if (!tableInfo7.equals(read7)) {
                    return new OpenHelper.ValidationResult(false, "topics(cz.obvano.cache.entity.SubscriptionTopicEntity).\n Expected:\n" + tableInfo7 + "\n Found:\n" + read7);
                }
                // In subscription, currentSubscription and plannedSubscriptionActions are NOT
                // NULL, while lastUpdate and partnerId may be null.
                HashMap hashMap5 = new HashMap(5);
                hashMap5.put("id", new TableInfo.Column(1, "id", "INTEGER", null, true, 1));
                hashMap5.put("currentSubscription", new TableInfo.Column(0, "currentSubscription", "TEXT", null, true, 1));
                hashMap5.put("plannedSubscriptionActions", new TableInfo.Column(0, "plannedSubscriptionActions", "TEXT", null, true, 1));
                hashMap5.put("lastUpdate", new TableInfo.Column(0, "lastUpdate", "TEXT", null, false, 1));
                hashMap5.put("partnerId", new TableInfo.Column(0, "partnerId", "TEXT", null, false, 1));
                TableInfo tableInfo8 = new TableInfo("subscription", hashMap5, new HashSet(0), new HashSet(0));
                TableInfo read8 = TableInfo.read(sqliteDatabase, "subscription");
                if (!tableInfo8.equals(read8)) {
                    return new OpenHelper.ValidationResult(false, "subscription(cz.obvano.cache.entity.SubscriptionEntity).\n Expected:\n" + tableInfo8 + "\n Found:\n" + read8);
                }
                // Reached only when all eight tables matched; the null message goes with the
                // success flag.
                return new OpenHelper.ValidationResult(true, null);
            }
        }, "d13b3341c37c354fae9467d0ba26ddd8", "3a1ffb110f6e2f54dcc6cc25cb48232b"), false, false));
    }

    @Override // app.core.Database
    public final androidx.room.InvalidationTracker createInvalidationTracker() {
        // Tracks the same eight tables that are created, dropped and validated above, with both
        // maps empty. A table added to the schema has to be added in all four places.
        return new androidx.room.InvalidationTracker(this, new HashMap(0), new HashMap(0), "profiles", "AvatarEntity", "userInfo", "DownloadedMediaEntity", "lastSearched", "AppParamsEntity", "topics", "subscription");
    }

    @Override // app.core.Database
    public final List getAutoMigrations(Map linkedHashMap) {
        // Ignores the passed map and returns a new empty list, so this class supplies no automatic
        // migrations.
        return new ArrayList();
    }

    @Override // app.core.Database
    public final Set getRequiredAutoMigrationSpecs() {
        // Returns a new empty set on each call.
        return new HashSet();
    }

    @Override // app.core.Database
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Builds a new map on each call, with one entry for each DAO type returned by the eight
        // getters, each mapped to an empty list.
        HashMap map = new HashMap();
        map.put(SettingsDao.class, Collections.emptyList());
        map.put(UserInfoDao.class, Collections.emptyList());
        map.put(DownloadedMediaDao.class, Collections.emptyList());
        map.put(ContentRepository.class, Collections.emptyList());
        map.put(AppParamsDao.class, Collections.emptyList());
        map.put(ItemRepository.class, Collections.emptyList());
        map.put(SubscriptionDao.class, Collections.emptyList());
        map.put(AuthDao.class, Collections.emptyList());
        return map;
    }

    @Override // cz.obvano.cache.PrimaDatabase
    public final UserInfoDao getProfileDao() {
        UserInfoDaoImpl userInfoDaoImpl;
        // Fast path: a non-null volatile read returns the cached DAO without taking the lock.
        if (this.userInfoDao != null) {
            return this.userInfoDao;
        }
        // All eight getters lock on this, so the first-time creation of different DAOs is
        // serialized against one another.
        synchronized (this) {
            try {
                // Checked again under the lock because another thread may have created the DAO
                // between the unlocked check and entering this block; without this check two
                // instances could be built.
                if (this.userInfoDao == null) {
                    this.userInfoDao = new UserInfoDaoImpl(this);
                }
                // Copied to a local so the return after the block needs no second volatile read.
                userInfoDaoImpl = this.userInfoDao;
            } catch (Throwable th) {
                // Rethrows unchanged, so if the constructor fails the field stays null and the
                // next call tries again.
                throw th;
            }
        }
        return userInfoDaoImpl;
    }

    @Override // cz.obvano.cache.PrimaDatabase
    public final DownloadedMediaDao getAvatarDao() {
        DownloadedMediaDaoImpl downloadedMediaDaoImpl;
        // Same double-checked pattern as getProfileDao, guarding avatarDao.
        if (this.avatarDao != null) {
            return this.avatarDao;
        }
        synchronized (this) {
            try {
                if (this.avatarDao == null) {
                    this.avatarDao = new DownloadedMediaDaoImpl(this);
                }
                downloadedMediaDaoImpl = this.avatarDao;
            } catch (Throwable th) {
                throw th;
            }
        }
        return downloadedMediaDaoImpl;
    }

    @Override // cz.obvano.cache.PrimaDatabase
    public final SettingsDao getSettingsDao() {
        SettingsDaoImpl settingsDaoImpl;
        // Same pattern, with the cached SettingsDaoImpl held in the field named profileDao.
        if (this.profileDao != null) {
            return this.profileDao;
        }
        synchronized (this) {
            try {
                if (this.profileDao == null) {
                    this.profileDao = new SettingsDaoImpl(this);
                }
                settingsDaoImpl = this.profileDao;
            } catch (Throwable th) {
                throw th;
            }
        }
        return settingsDaoImpl;
    }

    @Override // cz.obvano.cache.PrimaDatabase
    public final ContentRepository getConsentDao() {
        LastSearchedDaoImpl lastSearchedDaoImpl;
        // Same pattern; the ContentRepository returned here is the LastSearchedDaoImpl held in
        // searchDao.
        if (this.searchDao != null) {
            return this.searchDao;
        }
        synchronized (this) {
            try {
                if (this.searchDao == null) {
                    this.searchDao = new LastSearchedDaoImpl(this);
                }
                lastSearchedDaoImpl = this.searchDao;
            } catch (Throwable th) {
                throw th;
            }
        }
        return lastSearchedDaoImpl;
    }

    @Override // cz.obvano.cache.PrimaDatabase
    public final AppParamsDao getAppParamsDao() {
        AppParamsDaoImpl appParamsDaoImpl;
        // Same pattern for appParamsDao.
        if (this.appParamsDao != null) {
            return this.appParamsDao;
        }
        synchronized (this) {
            try {
                if (this.appParamsDao == null) {
                    this.appParamsDao = new AppParamsDaoImpl(this);
                }
                appParamsDaoImpl = this.appParamsDao;
            } catch (Throwable th) {
                throw th;
            }
        }
        return appParamsDaoImpl;
    }

    @Override // cz.obvano.cache.PrimaDatabase
    public final ItemRepository getPriceDao() {
        ItemRepositoryImpl itemRepositoryImpl;
        // Same pattern, with the ItemRepositoryImpl cached in priceDao.
        if (this.priceDao != null) {
            return this.priceDao;
        }
        synchronized (this) {
            try {
                if (this.priceDao == null) {
                    this.priceDao = new ItemRepositoryImpl(this);
                }
                itemRepositoryImpl = this.priceDao;
            } catch (Throwable th) {
                throw th;
            }
        }
        return itemRepositoryImpl;
    }

    @Override // cz.obvano.cache.PrimaDatabase
    public final SubscriptionDao getSubscriptionDao() {
        SubscriptionDaoImpl subscriptionDaoImpl;
        // Same pattern for subscriptionDao.
        if (this.subscriptionDao != null) {
            return this.subscriptionDao;
        }
        synchronized (this) {
            try {
                if (this.subscriptionDao == null) {
                    this.subscriptionDao = new SubscriptionDaoImpl(this);
                }
                subscriptionDaoImpl = this.subscriptionDao;
            } catch (Throwable th) {
                throw th;
            }
        }
        return subscriptionDaoImpl;
    }

    /**
     * Returns the profiles DAO held in userProfileDao, with the same lazy single-instance pattern.
     */
    @Override // cz.obvano.cache.PrimaDatabase
    public final AuthDao getUserProfileDao() {
        UserProfileDaoImpl userProfileDaoImpl;
        if (this.userProfileDao != null) {
            return this.userProfileDao;
        }
        // This block has no try/catch, but a constructor failure still propagates out of it and
        // leaves userProfileDao null, so the next call retries.
        synchronized (this) {
            if (this.userProfileDao == null) {
                this.userProfileDao = new UserProfileDaoImpl(this);
            }
            userProfileDaoImpl = this.userProfileDao;
        }
        return userProfileDaoImpl;
    }
}
