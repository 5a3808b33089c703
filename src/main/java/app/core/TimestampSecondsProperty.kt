package app.core

import com.google.firebase.Timestamp

object TimestampSecondsProperty : PropertyAccessor(
    Timestamp::class.java,
    "seconds",
    "getSeconds()J",
) {
    override fun get(receiver: Any?): Any? {
        // Fails with a cast exception unless the receiver is a non-null Timestamp.
        return (receiver as Timestamp).seconds
    }
}
