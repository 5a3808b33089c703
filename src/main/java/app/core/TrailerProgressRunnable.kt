package app.core

/**
 * The trailer dashboard's progress refresh as a runnable (posted on resume and every 100 ms while shown);
 * [kind] is the caller's case number (11, 18, 19), each of which refreshes the progress.
 */
class TrailerProgressRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        (target as DashboardTrailerFragment).updateProgressUi()
    }
}
