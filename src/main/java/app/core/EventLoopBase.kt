package app.core

/**
 * Base of the event loops; each names the thread its events run on.
 */
abstract class EventLoopBase {
    abstract val thread: Thread
}
