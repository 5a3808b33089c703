/*
 * A reflective property reference that reads a Firebase Timestamp's seconds. get throws for a null
 * receiver or any receiver that is not a Timestamp.
 */
package app.core

import com.google.firebase.Timestamp
import kotlin.jvm.internal.PropertyReference1Impl

object TimestampSecondsProperty : PropertyReference1Impl(
    Timestamp::class.java,
    "seconds",
    "getSeconds()J",
    0,
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Timestamp).seconds
    }
}
