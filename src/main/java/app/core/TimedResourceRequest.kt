/*
 * Resource request whose source is the media type and whose duration is the byte string's length.
 * Drawing writes those bytes to the sink.
 */
package app.core

import okhttp3.MediaType
import app.core.BufferedSink
import okio.ByteString

public class TimedResourceRequest(val key: MediaType, val source: ByteString) :
  ResourceRequest() {
  override fun getSource(): MediaType {
    return key
  }

  override fun getDurationMillis(): Long {
    return source.size.toLong()
  }

  override fun draw(sink: BufferedSink) {
    sink.write(source)
  }
}
