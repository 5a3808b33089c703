package app.core

/** The screen an analytics event is reported for. */
typealias AppDestination = AppScreen
