/*
 * A runtime exception whose toString is just its message. Only the single-string constructor may
 * pass that message to an error reporter.
 */
package app.core

import app.core.FacebookErrorReport as MessageProvider
import app.core.FacebookFeatures as ErrorReporter
import app.core.FacebookSdkState as ErrorReporting
import java.util.Random

open class ReportedException : RuntimeException {
    constructor() {
    }

    override fun toString(): String {
        // With no message, toString gives an empty string rather than the class name.
        return this.message ?: ""
    }

    constructor(str: String?) : super(str) {
        val rand = Random()
        // Only a sample of the messages is reported
        if (str != null && ErrorReporting.isEnabled() && rand.nextInt(100) > 50) {
            ErrorReporter.report(
                MessageProvider(
                    str,
                    7
                ), ErrorReporter.ReportType.ErrorReport
            )
        }
    }
    constructor(str: String?, exception: Exception?) : super(str, exception) {
    }

    constructor(exception: Throwable?) : super(exception) {
    }
    companion object {
        const val serialVersionUID = 1L

        const val DEFAULT_CODE = 0
    }

}
