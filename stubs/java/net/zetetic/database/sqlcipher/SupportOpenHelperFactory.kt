// Stand-in for SQLCipher for Android's SupportOpenHelperFactory (net.zetetic:sqlcipher-android). The served
// library's engine is native Android code that a desktop JVM cannot load (Debian's libsqlcipher answers the
// app's System.loadLibrary("sqlcipher")), so this factory opens the database through the framework SQLite,
// unencrypted; the key is taken, not applied.
package net.zetetic.database.sqlcipher

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

class SupportOpenHelperFactory(private val password: ByteArray) : SupportSQLiteOpenHelper.Factory {
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        FrameworkSQLiteOpenHelperFactory().create(configuration)
}
