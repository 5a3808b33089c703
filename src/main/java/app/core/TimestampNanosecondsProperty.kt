/*
 * Property reference whose get reads nanoseconds from a Timestamp receiver; any other receiver
 * throws ClassCastException.
 */
package app.core

import com.google.firebase.Timestamp
import kotlin.jvm.internal.PropertyReference1Impl

object TimestampNanosecondsProperty : PropertyReference1Impl(Timestamp::class.java, "nanoseconds", "getNanoseconds()I", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Timestamp).nanoseconds

}
