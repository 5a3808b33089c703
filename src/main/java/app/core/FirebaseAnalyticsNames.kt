package app.core

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Logs an event: the minified call form (parameters first, then the event's name) handed on to logEvent. */
fun FirebaseAnalytics.c(params: Bundle, name: String) = logEvent(name, params)
