/*
 * Creates one instance lazily with double-checked locking. Only the argument of the first
 * successful call is used; arguments passed on later calls are ignored.
 */
package app.core

import com.evnorix.ottplayer.offline.OfflineStore.StoreConstructor

abstract class SingletonHolder<T : Any, in A>(creator: StoreConstructor) {
    @Suppress("UNCHECKED_CAST")
    private val creator: (A) -> T = creator as (A) -> T
    /**
     * Volatile lets a thread on the unlocked fast path see an instance that another thread
     * published inside the lock.
     */
    @Volatile
    private var instance: T? = null

    fun create(arg: A): T = getInstance(arg)

    fun getInstance(arg: A): T {
        return instance ?: synchronized(this) {
            instance ?: creator(arg).also { instance = it }
        }
    }
}
