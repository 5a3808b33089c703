/*
 * Marker implementation with no state or behaviour of its own.
 */
package app.core;

public class SessionMarker implements Marker {}
