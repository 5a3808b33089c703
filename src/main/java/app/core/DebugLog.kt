package app.core

/** The app's debug log (AppLog) under the name some callers use. */
typealias DebugLog = AppLog
