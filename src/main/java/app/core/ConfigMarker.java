/*
 * Interface that extends ConfigElement without adding any members.
 */
package app.core;

public interface ConfigMarker extends ConfigElement {
}
