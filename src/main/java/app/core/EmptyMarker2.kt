/*
 * Declares a marker interface that has no members.
 */
package app.core

interface EmptyMarker2
