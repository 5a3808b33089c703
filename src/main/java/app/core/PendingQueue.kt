/*
 * Mutable holder that pairs a pending flag with a linked list of items.
 */
package app.core

import java.util.LinkedList

class PendingQueue {
    var pending: Boolean = false
    val items: LinkedList<Any> = LinkedList<Any>()
}
