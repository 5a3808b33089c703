package app.core

import java.io.IOException
import okio.Buffer
import okio.Timeout

/**
 * A source that passes through calls to another source. Use this as a base class for other source
 * decorators that add functionality to an existing source.
 */
abstract class ForwardingSource(
  val delegate: ResponseSource,
) : ResponseSource {

  /**
   * Final so that every decorator shares its delegate's timeout.
   */
  final override fun timeout(): Timeout = delegate.timeout()

  @Throws(IOException::class)
  override fun read(sink: Buffer, byteCount: Long): Long = delegate.read(sink, byteCount)

  /**
   * Closing the wrapper also closes the delegate.
   */
  @Throws(IOException::class)
  override fun close() {
    delegate.close()
  }

  final override fun toString() = "${javaClass.simpleName}($delegate)"
}
