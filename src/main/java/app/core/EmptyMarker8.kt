/*
 * Declares an interface with no members, so it carries only a type.
 */
package app.core

interface EmptyMarker8
