package app.core

/**
 * Marker supertype; declares no members.
 */
interface BaseMarker
