/*
 * Maps StreamingProtocol ordinals to case numbers: DASH 1, HLS 2, MP4 3; any other protocol stays
 * 0.
 */
package app.core

import com.evnorix.ottplayer.cra.model.StreamingProtocol

object StreamingProtocolMap {
    @JvmField
    val switchMapping: IntArray = IntArray(StreamingProtocol.values().size).also { mapping ->
        mapping[StreamingProtocol.DASH.ordinal] = 1
        mapping[StreamingProtocol.HLS.ordinal] = 2
        mapping[StreamingProtocol.MP4.ordinal] = 3
    }
}
