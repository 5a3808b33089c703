package app.core

import android.content.Context

/** The session's stored values: the key the database is encrypted with. */
class SessionStorage(context: Context) {

    private val prefs = context.getSharedPreferences("session", Context.MODE_PRIVATE)

    /** The stored database key, or an empty string when none has been created yet. */
    fun readDatabaseKey(): String = prefs.getString(KEY_DATABASE, null).orEmpty()

    fun saveDatabaseKey(key: String) {
        prefs.edit().putString(KEY_DATABASE, key).apply()
    }

    private companion object {
        const val KEY_DATABASE = "database_key"
    }
}
