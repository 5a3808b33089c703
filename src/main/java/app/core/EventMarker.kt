package app.core

/**
 * A class declaration as the resolver sees it; here it only marks the type.
 */
interface EventMarker
