/*
 * Declares an empty marker interface with no supertypes or members.
 */
package app.core

interface Marker6
