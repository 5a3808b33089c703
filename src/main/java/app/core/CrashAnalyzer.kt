package app.core

import com.facebook.internal.instrument.ExceptionAnalyzer

/** Hands a caught crash to the Facebook SDK's exception analyzer. */
object CrashAnalyzer {
    fun analyze(throwable: Throwable) {
        ExceptionAnalyzer.execute(throwable)
    }
}
