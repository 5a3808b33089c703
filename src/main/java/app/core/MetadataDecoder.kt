/*
 * Base for metadata decoders. Subclasses implement the buffer-taking decode plus sample-queue
 * hooks; a factory can be stored in the shared static field.
 */
package app.core

import androidx.annotation.OptIn
import androidx.media3.common.Metadata
import androidx.media3.common.util.UnstableApi
import androidx.media3.decoder.DecoderInputBuffer
import androidx.media3.exoplayer.metadata.MetadataDecoderFactory
import java.nio.ByteBuffer

@OptIn(UnstableApi::class)
abstract class MetadataDecoder : Decoder {

    companion object {
        @JvmField
        var decoderFactory: MetadataDecoderFactory? = null
    }

    @OptIn(UnstableApi::class)
    override fun decode(inputBuffer: DecoderInputBuffer): Metadata? {
        val buffer = inputBuffer.data
        // A null data buffer fails with NullPointerException at the first !!. The buffer must
        // start at position 0, be array-backed and have array offset 0, so subclasses can read
        // from index 0 of buffer.array().
        ByteEscaper.checkArgument(
            buffer!!.position() == 0 && buffer!!.hasArray() && buffer!!.arrayOffset() == 0
        )

        // Only the validated buffer reaches the subclass, which gets both the original input
        // buffer and its data.
        return decode(inputBuffer, buffer)
    }

    @OptIn(UnstableApi::class)
    abstract fun decode(inputBuffer: DecoderInputBuffer, buffer: ByteBuffer): Metadata?

    abstract fun createSampleQueue(sourceId: MarkerInterface3): ListItem

    abstract fun appendSampleData(sourceId: Int, mappingAccumulatorId: ByteArray, index: Int)
}
