/*
 * Joins ValueProvider3 and MutableEventFlow, redeclaring value as a writable property.
 */
package app.core

interface ReadWriteValue<T> : ValueProvider3<T>,
    MutableEventFlow<T> {

    override var value: T
}
