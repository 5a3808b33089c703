package app.core

/** Starts a service in the foreground where the platform needs it (startForegroundService). */
typealias ServiceStarter = androidx.core.content.ContextCompat
