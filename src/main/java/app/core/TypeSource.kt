/*
 * Declares an interface that adds nothing beyond MarkerInterface3.
 */
package app.core

public interface TypeSource : MarkerInterface3
