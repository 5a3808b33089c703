package app.core

/** Crashlytics under the name the app's code reports non-fatal exceptions to. */
typealias CrashReporter = com.google.firebase.crashlytics.FirebaseCrashlytics
