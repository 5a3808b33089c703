/*
 * A Declaration that also exposes its type parameters as an untyped list.
 */
package app.core

interface GenericTypeOwner : Declaration {
    val typeParameters: ArrayList<*>
}
