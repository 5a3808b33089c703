package app.core

import androidx.media3.common.Metadata
import androidx.media3.decoder.DecoderInputBuffer

/** A metadata decoder: decodes one input buffer to metadata, or null when it holds none. */
interface Decoder {
    fun decode(inputBuffer: DecoderInputBuffer): Metadata?
}
