// Stand-in for firebase-crashlytics (com.google.firebase.crashlytics.FirebaseCrashlytics), which no
// registry serves. The app already reports crashes to Sentry, so keys and exceptions go there:
// a custom key becomes an extra on the Sentry scope, a recorded exception a captured event.
package com.google.firebase.crashlytics;

import io.sentry.Sentry;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** Attaches key = value to every report sent after this call. */
    public void setCustomKey(String key, String value) {
        Sentry.setExtra(key, value);
    }

    /** Reports a non-fatal exception. */
    public void recordException(Throwable throwable) {
        Sentry.captureException(throwable);
    }
}
