/*
 * Declares an empty marker interface with no members.
 */
package app.core

interface EmptyMarker4
