/*
 * Interface for objects that hand out a ValueHolder through obtain.
 */
package app.core

interface ValueSupplier {
    fun obtain(): ValueHolder

}
