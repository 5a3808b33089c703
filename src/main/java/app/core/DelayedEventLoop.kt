package app.core

/**
 * An event loop that also runs tasks once a delay is over (kotlinx.coroutines' EventLoopImplBase);
 * [DelayedTask] is such a task.
 */
abstract class DelayedEventLoop : EventLoopBase() {

    /** A task that runs once its delay is over. */
    abstract class DelayedTask : Runnable
}
