/*
 * Declares a buffered byte reader that is both an okio Source and an NIO ReadableByteChannel, and
 * exposes its okio Buffer next to reading, searching, skipping and peeking. Only the signatures
 * are given here, so how much each implementor reads ahead and when it throws EOFException are
 * left to that implementor.
 */
package app.core

import java.io.EOFException
import okio.Buffer
import okio.ByteString
import okio.Options
import okio.Source
import java.io.InputStream
import java.nio.channels.ReadableByteChannel

interface BufferedSource: Source, ReadableByteChannel {
    val buffer: Buffer
    fun rangeEquals(offset: Long, bytes: ByteString): Boolean
    @Throws(EOFException::class)
    fun readUtf8CodePoint(): Int
    @Throws(EOFException::class)
    fun require(byteCount: Long)
    fun indexOf(bytes: ByteString): Long
    @Throws(EOFException::class)
    fun readByteString(byteCount: Long): ByteString
    fun indexOfByte(b: Byte, fromIndex: Long, toIndex: Long): Long
    @Throws(EOFException::class)
    fun readUtf8(byteCount: Long): String
    fun indexOfElement(targetBytes: ByteString): Long
    fun exhausted(): Boolean
    @Throws(EOFException::class)
    fun readDecimalLong(): Long
    fun inputStream(): InputStream
    /**
     * request answers with a Boolean and declares no EOFException, while require declares it, so
     * callers choose between testing for bytes and failing on a shortage.
     */
    fun request(byteCount: Long): Boolean
    fun readAll(sink: BufferedSink): Long
    @Throws(EOFException::class)
    fun readUtf8Line(): String?
    fun peek(): PeekSource
    @Throws(EOFException::class)
    fun readByte(): Byte
    @Throws(EOFException::class)
    fun readInt(): Int
    @Throws(EOFException::class)
    fun readShort(): Short
    fun skip(byteCount: Long)
    @Throws(EOFException::class)
    fun readHexadecimalUnsignedLong(): Long
    fun select(options: Options): Int
}
