/*
 * Requires each implementor to return a non-null String from getLabel.
 */
package app.core

interface Labeled {
    fun getLabel(): String
}
