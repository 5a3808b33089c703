package app.core

/** Told by ActivityLifecycleTracker when the app's activity resumes (state 1) or pauses (state 2). */
fun interface TrackerListener {
    fun onStateChanged(state: Int)
}
