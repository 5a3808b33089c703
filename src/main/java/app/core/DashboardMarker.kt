/*
 * Marker interface that adds no members of its own to AppRepositories.
 */
package app.core

interface DashboardMarker : AppRepositories
