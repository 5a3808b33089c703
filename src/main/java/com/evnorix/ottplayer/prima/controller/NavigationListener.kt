/*
 * Callback that asks a host to move to one of a fixed set of destinations.
 */
package com.evnorix.ottplayer.prima.controller

interface NavigationListener {
    fun onNavigate(destination: Destination)

    enum class Destination {
        DASHBOARD,
        SETTINGS,
        @Suppress("unused")
        CAST
    }
}
