/*
 * Value emitter that can also report its type as an AbstractTypeBase.
 */
package app.core

interface TypeProvider : ValueEmitter {
    fun getType(): AbstractTypeBase
}
