/*
 * Stores each Kotlin class's JVM name in a concurrent map, so repeated className() calls on one
 * class reuse it.
 */
package app.core

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

object ClassNameCache {

    private val cache = ConcurrentHashMap<KClass<*>, String>()
    fun KClass<*>.className(): String {
        val map = cache
        var s = map[this]
        if (s == null) {
            s = this.java.name
            map[this] =
                s
        }
        return s
    }
}
