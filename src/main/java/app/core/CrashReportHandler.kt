/*
 * Acts as an uncaught exception handler. It stores a crash report only when some throwable in the
 * cause chain has a frame that InstrumentUtils.isFacebookFrame matches, and then always hands the
 * crash to the previous default handler. sendCrashReports reads the stored crash files, keeps the
 * valid ones, sorts them and uploads at most five under "crash_reports". The full sorted list goes
 * to the callback.
 */
package app.core

import java.io.File

class CrashReportHandler(private val defaultHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, t: Throwable) {
        var last: Throwable? = null
        // Only crashes with an SDK frame anywhere in the cause chain are stored
        var isSdkRelated = false
        // takeWhile stops as soon as a cause is the same object as the one before it, so a
        // throwable that is its own cause does not loop forever.
        loop@ for (t in generateSequence(t) { it.cause }.takeWhile { last !== it }) {
            last = t
            for (element in last!!.getStackTrace()) {
                if (InstrumentUtils.isFacebookFrame(element)) {
                    isSdkRelated = true
                    break@loop
                }
            }
        }

        // The report is stored before delegating, so it is written before the previous handler
        // runs.
        if (isSdkRelated) {
            AwaitHelper.recordCrash(t)
            CrashReportWriter(t, CrashReportWriter.Type.CrashReport).store()
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, t)
        }
    }

    companion object {
        private val TAG = CrashReportHandler::class.java.canonicalName
        var instance: CrashReportHandler? = null

        fun sendCrashReports() {
            if (!ReportingSettings.isReportingDisabled()) {
                val dir = InstrumentUtils.getInstrumentDir()
                // A missing directory or a failed listing gives an empty array; the upload still
                // happens, with an empty bundle.
                val listFiles = if (dir == null) arrayOf<File>() else dir.listFiles(CrashFileFilter()) ?: arrayOf()
                val crashReports = ArrayList<CrashReportWriter>(listFiles.size)
                for (file in listFiles) {
                    crashReports.add(CrashReportWriter(file))
                }
                val top = ArrayList<CrashReportWriter>()
                for (crashReport in crashReports) {
                    if (crashReport.isValid()) {
                        top.add(crashReport)
                    }
                }
                val createReport = ListUtils.sortedWith(CrashReportComparator(3), top)
                val reportBundle = ReportBundle()
                // Example: with 8 valid reports, only the first 5 after sorting go into the
                // bundle.
                for (i in 0 until minOf(createReport.size, 5)) {
                    reportBundle.put(createReport[i])
                }
                InstrumentUtils.uploadInstruments(
                    "crash_reports",
                    reportBundle,
                    UploadCallback(createReport)
                )
            }
        }
    }
}
