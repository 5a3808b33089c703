/*
 * Builds the encrypted Room database for Koin. It reads the database key from the session
 * manager's storage and creates and saves a new key on first start. It then opens the database
 * through the SQLCipher open-helper factory with the registered migrations.
 */
package app.core

import androidx.room.Room
import cz.obvano.cache.PrimaDatabase
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import java.nio.charset.StandardCharsets
import java.util.UUID

internal object DatabaseFactory : Function2<Scope, ParametersHolder, PrimaDatabase> {

    /** The definition, as CacheModule names it. */
    val instance: DatabaseFactory get() = this

    override fun invoke(scope: Scope, parameters: ParametersHolder): PrimaDatabase {
        val sessionManager2 = scope.get<SessionManager>()

        // The native SQLCipher library has to be loaded before the open-helper factory is used.
        System.loadLibrary("sqlcipher")

        var passphrase = sessionManager2.storage.value.readDatabaseKey()
        // An empty stored key means none was saved yet. The new key is saved before use, so later
        // starts open the same file with it.
        if (passphrase.isEmpty()) {
            // First start: create and store a new database key
            passphrase = UUID.randomUUID().toString() +
                System.currentTimeMillis().hashCode()

            sessionManager2.storage.value.saveDatabaseKey(passphrase)
        }

        // The key goes in as UTF-8 bytes, so the stored string must stay unchanged across starts.
        val factory = SupportOpenHelperFactory(passphrase.toByteArray(StandardCharsets.UTF_8))
        // Room picks among these migrations by their start and end versions, not by the order they
        // are added.
        val builder = Room.databaseBuilder(
            scope.androidContext(),
            PrimaDatabase::class.java,
            "database.db"
        )
            .addMigrations(Migration4To5(), Migration5To6())
            .addMigrations(ReviewDatesMigration())
            .addMigrations(UserInfoMigration())
            .addMigrations(SubscriptionMigration6To7())
            .addMigrations(Migration7To8())
            .addMigrations(AddDrupalIdMigration())
            .addMigrations(LastMigration())

        builder.openHelperFactory(factory)

        return builder.build()
    }
}
