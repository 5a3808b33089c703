package app.core

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Crashlytics under the name the app's code reports non-fatal exceptions to (getInstance(), or instance().record). */
object CrashReporter {
    fun getInstance(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    fun instance(): CrashReporter = this

    fun record(e: Throwable) = FirebaseCrashlytics.getInstance().recordException(e)
}

/** A non-fatal exception reported as getInstance().report(e). */
fun FirebaseCrashlytics.report(e: Throwable) = recordException(e)
