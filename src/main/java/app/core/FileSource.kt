/*
 * Wraps an optional buffered source and fixed metadata behind the object's lock. source() hands
 * out the source until close() marks the object closed and quietly closes the source; after that,
 * source() fails its check.
 */
package app.core

import java.io.File

internal class FileSource(
  private var source: BufferedSource?,
  private var fileProvider: () -> File,
  private val metadata: FileSourceBase.FileMetadata?
) : FileSourceBase() {

  private var closed = false

  override fun source(): BufferedSource {
    synchronized(this) {
      check(!closed) { "closed" }
      val result = source
      if (result != null) {
        return result
      }

      throw NullPointerException()
    }
  }

  override fun metadata(): FileSourceBase.FileMetadata? = metadata

  @Synchronized
  override fun close() {
    closed = true
    source?.closeQuietly()
  }
}
