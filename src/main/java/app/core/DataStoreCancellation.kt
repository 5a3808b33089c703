/*
 * Fails a pending Update message's ack with the given error; other message kinds are left
 * untouched.
 */
package app.core

import java.util.concurrent.CancellationException

object DataStoreCancellation : LambdaBase(2), BinaryFunction<Any?, Any?, Any> {


    override fun invoke(msg: Any?, cause: Any?): Any = this.run {
        val message = msg as DataStoreImpl.Message
        // The cause may be null, so a CancellationException is used in its place.
        val error = cause as Throwable?
        if (message is DataStoreImpl.Message.Update<*>) {
            message.ack.completeExceptionally(error ?: CancellationException("DataStore scope was cancelled before updateData could complete"))
        }
        Unit
    }
}
