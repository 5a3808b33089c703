/*
 * An empty marker interface; implementers gain no members from it.
 */
package app.core

interface ProfileRouteMarker
