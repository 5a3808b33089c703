/*
 * The send side of a channel: suspending or immediate sends, closing, and close handlers.
 */
package app.core

interface OutboundChannel<in E> {
    suspend fun send(element: E)

    fun offer(element: E): Any?

    fun close(cause: Throwable?): Boolean

    fun invokeOnClose(handler: CloseHandler)

    val isClosedForSend: Boolean
}
