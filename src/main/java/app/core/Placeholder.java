/*
 * Empty final class with no members, holding no state and no behavior.
 */
package app.core;

public final class Placeholder {}
