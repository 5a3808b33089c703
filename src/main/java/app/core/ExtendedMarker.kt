/*
 * Declares a marker type that extends BaseMarker without adding members.
 */
package app.core

interface ExtendedMarker : BaseMarker
