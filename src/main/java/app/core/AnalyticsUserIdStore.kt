/*
 * Loads a stored analytics user ID at most once, from the default shared preferences of the
 * Facebook SDK's application context. It uses double-checked locking: a volatile flag
 * short-circuits later calls, and a write lock guards the single load.
 */
package app.core

import android.preference.PreferenceManager
import java.util.concurrent.locks.ReentrantReadWriteLock
import com.facebook.FacebookSdk

object AnalyticsUserIdStore {
    private val TAG: String = AnalyticsUserIdStore::class.java.simpleName
    private val lock = ReentrantReadWriteLock()
    @Volatile
    private var loaded: Boolean = false
    private var userId: String? = null

    @JvmStatic
    fun loadUserId() {
        // Lock-free fast path; the volatile flag makes a load finished on another thread visible
        // here.
        if (loaded) {
            return
        }
        lock.writeLock().lock()
        try {
            // checked again now that the write lock is held
            if (loaded) {
                return
            }
            val sharedPref =
                PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext())
            userId =
                sharedPref.getString("com.facebook.appevents.AnalyticsUserIDStore.userID", null)
            loaded = true
        } finally {
            lock.writeLock().unlock()
        }
    }
}
