package app.core;

import android.view.View;
import com.facebook.appevents.codeless.CodelessLoggingEventListener;
import com.facebook.appevents.codeless.internal.EventBinding;

/**
 * Logs a Facebook codeless event for a touch on hostView inside rootView. The SDK's logEvent is
 * Kotlin-internal, so it is reached from Java here.
 */
public final class TouchReporter {
    private TouchReporter() {
    }

    public static void report(EventBinding mapping, View rootView, View hostView) {
        CodelessLoggingEventListener.logEvent$facebook_core_release(mapping, rootView, hostView);
    }
}
