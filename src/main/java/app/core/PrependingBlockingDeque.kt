/*
 * Makes a LinkedBlockingDeque behave as a stack for producers: add, offer, put and timed offer all
 * insert at the head. Head-reading calls such as take and poll therefore return the newest element
 * first.
 */
package app.core

import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.TimeUnit

class PrependingBlockingDeque<E> : LinkedBlockingDeque<E>() {
    override val size: Int
        get() = super.size

    /**
     * This returns offerFirst's boolean instead of LinkedBlockingDeque.add's exception when the
     * deque is full.
     */
    override fun add(element: E): Boolean {
        return this.offerFirst(element)
    }

    override fun offer(element: E): Boolean {
        return this.offerFirst(element)
    }

    @Throws(InterruptedException::class)
    override fun put(element: E) {
        putFirst(element)
    }

    @Throws(InterruptedException::class)
    override fun offer(element: E, timeout: Long, unit: TimeUnit): Boolean {
        return this.offerFirst(element, timeout, unit)
    }
}
