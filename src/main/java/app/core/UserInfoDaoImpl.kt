package app.core

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

/**
 * Room's implementation of UserInfoDao over the userInfo table, written the way Room generates it
 * (UserInfoDaoImpl.java is the same DAO over helpers that are not in the build). The embedded
 * primaPlay and cookieConsentData are stored in their prefixed columns and read back as null only
 * when all of their columns are null. Every value goes into the SQL as a bound parameter.
 */
class UserInfoDaoImpl(@JvmField val database: RoomDatabase) : UserInfoDao {
    private val replaceAdapter = object : EntityInsertionAdapter<UserInfoEntity>(database) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `userInfo` (`uuid`,`emailVerified`,`email`,`sub`,`enabled`,`deleted`," +
                "`verificationMethod`,`phoneNumber`,`name`,`gender`,`birthYear`,`givenName`,`familyName`,`firstName`," +
                "`lastName`,`preferredUsername`,`freeTrialActivated`,`freeTrialExpire`,`maxProfile`,`maxSlots`," +
                "`professionalStatus`,`education`,`street`,`city`,`zip`,`prima_play_paidSubscription`," +
                "`prima_play_playLevel`,`prima_play_userLevel`,`prima_play_userLevelShort`," +
                "`cookie_consent_data_tcString`,`cookie_consent_data_consents`,`cookie_consent_data_result`," +
                "`cookie_consent_data_userId`,`cookie_consent_data_userUuid`) " +
                "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: UserInfoEntity) {
            val values = listOf<Any?>(
                entity.uuid, entity.emailVerified, entity.email, entity.sub, entity.enabled, entity.deleted,
                entity.verificationMethod, entity.phoneNumber, entity.name, entity.gender, entity.birthYear,
                entity.givenName, entity.familyName, entity.firstName, entity.lastName, entity.preferredUsername,
                entity.freeTrialActivated, entity.freeTrialExpire, entity.maxProfile, entity.maxSlots,
                entity.professionalStatus, entity.education, entity.street, entity.city, entity.zip,
                entity.primaPlay?.paidSubscription, entity.primaPlay?.playLevel, entity.primaPlay?.userLevel,
                entity.primaPlay?.userLevelShort, entity.cookieConsentData?.tcString,
                entity.cookieConsentData?.consents, entity.cookieConsentData?.result,
                entity.cookieConsentData?.userId, entity.cookieConsentData?.userUuid
            )
            values.forEachIndexed { i, value ->
                when (value) {
                    null -> statement.bindNull(i + 1)
                    is String -> statement.bindString(i + 1, value)
                    is Boolean -> statement.bindLong(i + 1, if (value) 1L else 0L)
                    is Number -> statement.bindLong(i + 1, value.toLong())
                }
            }
        }
    }

    private val deleteAllStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM userInfo"
    }

    override suspend fun deleteAll() {
        CoroutinesRoom.execute(database, true, Callable {
            val statement = deleteAllStatement.acquire()
            try {
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                deleteAllStatement.release(statement)
            }
        })
    }

    override suspend fun upsertUser(userInfoEntity: UserInfoEntity) {
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                replaceAdapter.insert(userInfoEntity)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    override suspend fun getFirstUser(): UserInfoEntity? {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM userInfo LIMIT 1", 0)
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), Callable {
            val cursor = query(database, statement, false, null)
            try {
                if (cursor.moveToFirst()) cursor.readUserInfo() else null
            } finally {
                cursor.close()
                statement.release()
            }
        })
    }

    private fun Cursor.readUserInfo(): UserInfoEntity {
        fun column(name: String) = getColumnIndexOrThrow(this, name)
        fun text(name: String): String? = column(name).let { if (isNull(it)) null else getString(it) }
        fun int(name: String): Int? = column(name).let { if (isNull(it)) null else getInt(it) }
        fun long(name: String): Long? = column(name).let { if (isNull(it)) null else getLong(it) }
        fun allNull(vararg names: String) = names.all { isNull(column(it)) }
        val primaPlay = if (allNull("prima_play_paidSubscription", "prima_play_playLevel", "prima_play_userLevel", "prima_play_userLevelShort")) {
            null
        } else {
            PrimaPlayState(
                (int("prima_play_paidSubscription") ?: 0) != 0, text("prima_play_playLevel"),
                text("prima_play_userLevel"), text("prima_play_userLevelShort")
            )
        }
        val consent = if (allNull("cookie_consent_data_tcString", "cookie_consent_data_consents", "cookie_consent_data_result",
                "cookie_consent_data_userId", "cookie_consent_data_userUuid")) {
            null
        } else {
            CookieConsentData(
                text("cookie_consent_data_tcString"), text("cookie_consent_data_consents"),
                (int("cookie_consent_data_result") ?: 0) != 0, long("cookie_consent_data_userId") ?: 0L,
                text("cookie_consent_data_userUuid")
            )
        }
        return UserInfoEntity(
            text("uuid")!!, (int("emailVerified") ?: 0) != 0, text("email")!!, text("sub")!!, (int("enabled") ?: 0) != 0,
            (int("deleted") ?: 0) != 0, text("verificationMethod")!!, text("phoneNumber"), text("name"), text("gender"),
            text("birthYear"), text("givenName"), text("familyName"), text("firstName"), text("lastName"),
            text("preferredUsername"), int("freeTrialActivated")?.let { it != 0 }, long("freeTrialExpire"),
            int("maxProfile"), int("maxSlots"), text("professionalStatus"), int("education"), text("street"),
            text("city"), text("zip"), primaPlay, consent
        )
    }
}
