/*
 * Holds extras in a map copied from another provider at construction. The no-argument constructor
 * starts from Empty.
 */
package app.core

class MutableCreationExtras : ValueProvider2 {
    override fun <T> get(key: ValueProvider2.Key<T>): T? {
        return map[key] as T?
    }

    constructor() : this(ValueProvider2.Empty)
    constructor(initialExtras: ValueProvider2) {
        map.putAll(initialExtras.map)
    }
}
