package app.core

/**
 * Event loop that runs on the given thread.
 */
class ThreadDispatcher(private val eventThread: Thread) : EventLoopBase() {

    /**
     * Always reports the thread passed to the constructor.
     */
    override val thread: Thread
        get() = eventThread
}
