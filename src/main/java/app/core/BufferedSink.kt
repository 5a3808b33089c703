package app.core

import java.nio.channels.WritableByteChannel
import okio.Buffer
import okio.ByteString
import okio.Sink

/**
 * Also a WritableByteChannel, so NIO code can take it and it must support isOpen and close.
 */
interface BufferedSink : Sink, WritableByteChannel {
    fun buffer(): Buffer

    override fun flush()

    fun writeUtf8(string: String): BufferedSink

    // The two indices come before the string in this signature.
    fun writeUtf8(
        beginIndex: Int,
        endIndex: Int,
        string: String,
    ): BufferedSink

    fun writeByte(b: Int): BufferedSink

    fun writeShort(s: Int): BufferedSink

    fun writeInt(i: Int): BufferedSink

    fun writeDecimalLong(v: Long): BufferedSink

    fun writeHexadecimalUnsignedLong(v: Long): BufferedSink

    /**
     * Writes the whole array; use the offset overload for a slice.
     */
    fun write(source: ByteArray): BufferedSink

    // The array sits between the two int arguments in this signature.
    fun write(
        offset: Int,
        source: ByteArray,
        byteCount: Int,
    ): BufferedSink

    fun write(source: ByteString): BufferedSink
}
