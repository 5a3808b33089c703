/*
 * Declares a marker interface that carries no members.
 */
package app.core

interface EmptyMarker3
