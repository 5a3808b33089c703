package app.core

import com.evnorix.ottplayer.cra.model.StreamingProtocol

/** The order in which a CRa provider takes the protocols of its streams: the first with streams wins. */
class StreamSorter {
    companion object {
        val protocolPriority = listOf(StreamingProtocol.DASH, StreamingProtocol.HLS, StreamingProtocol.MP4)
    }
}
