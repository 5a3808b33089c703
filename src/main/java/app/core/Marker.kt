/*
 * Memberless interface that types implement only to be tagged.
 */
package app.core

interface Marker
