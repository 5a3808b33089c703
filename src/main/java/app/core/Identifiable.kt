/*
 * Declares a single read-only String id for implementing types.
 */
package app.core

interface Identifiable {
    val id: String
}
