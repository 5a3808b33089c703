/*
 * A property reference to VideoStream.resolution. Its get casts the receiver, so any other
 * receiver type throws ClassCastException.
 */
package app.core

import com.evnorix.ottplayer.offline.model.stream.VideoStream
import kotlin.jvm.internal.PropertyReference1Impl

object VideoResolutionProperty : PropertyReference1Impl(
    VideoStream::class.java,
    "resolution",
    "getResolution()Lcom/evnorix/ottplayer/model/VideoResolution;",
    0
) {

    override fun get(receiver: Any?): Any? {
        return (receiver as VideoStream).resolution
    }
}
