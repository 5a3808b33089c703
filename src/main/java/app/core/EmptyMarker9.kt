/*
 * Declares a marker interface with no members, so implementing it adds no behavior.
 */
package app.core

interface EmptyMarker9
