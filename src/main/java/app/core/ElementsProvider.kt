/*
 * Declares a Face2 subtype that exposes its elements as an untyped ArrayList.
 */
package app.core

interface ElementsProvider : Face2{
    fun getElements(): ArrayList<*>
}
