/*
 * Property delegate that builds one PreferenceStore per delegate instance the first time it is
 * read from a Context, using double-checked locking. The volatile field lets reads skip the lock
 * once the store exists, and the null check inside synchronized stops two racing threads from
 * building it twice.
 */
package app.core

import android.content.Context

/**
 * Creates the store lazily on first access, once per delegate.
 */
class DataStoreDelegate(
    val name: String,
    val serializer: DataProducer<PreferenceData>?,
    val produceMigrations: (Context) -> List<Migration<PreferenceData>>,
    val scope: CoroutineScope
) {
    @Volatile
    var dataStore: PreferenceStore? = null
    val lock = Any()

    operator fun getValue(thisRef: Context, property: StateHolder<*>): PreferenceStore {
        return dataStore ?: synchronized(lock) {
            if (dataStore == null) {
                val applicationContext = thisRef.applicationContext
                val migrations = produceMigrations(applicationContext)
                val fileProducer = FileProducer(applicationContext, this)
                val wrappedProducer = FileProducerWrapper(fileProducer)
                // A null serializer falls back to DefaultHandler.
                val handler = serializer ?: DefaultHandler()
                val initTasks = listOf(MigrationInitializer(migrations, null))
                val store = BackingStore(wrappedProducer, initTasks, handler, scope)
                dataStore = PreferenceStore(store)
            }
            dataStore!!
        }
    }
}
