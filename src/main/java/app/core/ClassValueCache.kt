/*
 * Pairs a per-class compute function with a concurrent map keyed by class.
 */
package app.core

import java.util.concurrent.ConcurrentHashMap

class ClassValueCache<V>(private val compute: (Class<*>) -> V) : ClassCache<V>() {
    private val cache = ConcurrentHashMap<Class<*>, V>()
}
