/*
 * Base for lookups by typed key, where subclasses implement provide. NullProvider returns null for
 * every key.
 */
package app.core

import java.util.LinkedHashMap

abstract class ValueProvider2 {
    val values: LinkedHashMap<Key<*>, Any> = LinkedHashMap()



    object NullProvider : ValueProvider2() {
        override fun <T : Any> provide(key: Key<T>): T? {return null}
    }

    interface Key<T>
    abstract fun <T : Any> provide(key: Key<T>): T? 
    

}
