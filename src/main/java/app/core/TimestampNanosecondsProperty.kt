package app.core

import com.google.firebase.Timestamp

/**
 * Property reference for Timestamp.nanoseconds; a receiver that is not a Timestamp throws
 * ClassCastException.
 */
object TimestampNanosecondsProperty : PropertyReference(Timestamp::class.java, "nanoseconds", "getNanoseconds()I") {
    override fun get(receiver: Any?): Any? = (receiver as Timestamp).nanoseconds

}
