/*
 * Event loop base whose delayed tasks go, unless overridden, to DefaultEventLoop's shared
 * instance.
 */
package app.core

abstract class MainLooperDispatcher() : EventLoopBase() {

    abstract val workerThread: Thread

    open fun scheduleDelayed(delay: Long, block: DelayedEventLoop.DelayedTask) {
        DefaultEventLoop.instance.schedule(delay, block)
    }
}
