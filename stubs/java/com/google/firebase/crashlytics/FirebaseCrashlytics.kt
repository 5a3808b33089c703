// Stands in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served here):
// the one instance records the non-fatal exceptions the app reports, writing each to the Android
// log with its stack trace, as Crashlytics' own log does before it uploads a report.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    fun recordException(throwable: Throwable) {
        Log.w(TAG, "Non-fatal exception recorded", throwable)
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
