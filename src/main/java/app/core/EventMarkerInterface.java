/*
 * Declares no members of its own and only extends EventMarker.
 */
package app.core;

public interface EventMarkerInterface extends EventMarker {
}
