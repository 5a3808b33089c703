/*
 * Interface that extends Marker and declares no members of its own.
 */
package app.core;

public interface NodeMarker extends Marker {

}
