/*
 * Singleton object whose string form is exactly the text kotlin.Unit prints.
 */
package app.core

object Unit {
    override fun toString():String {
        return "kotlin.Unit"
}}
