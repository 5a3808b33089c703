/*
 * Declares an empty abstract class that has no members and serves only as a base type.
 */
package app.core

public abstract class AbstractMarker
