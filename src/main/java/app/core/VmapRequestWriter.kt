/*
 * Serializes a JSON-RPC 2.0 call to ads.ads.vmapUrl into an output stream. The params carry the
 * play id, the device id and the ad model, and the other fields are fixed.
 */
package app.core

import com.evnorix.ottplayer.prima.provider.PrimaMediaProvider
import java.io.OutputStream
import kotlin.Function1

class VmapRequestWriter(
    val playId: String,
    val lookupFunction: PrimaMediaProvider,
    val contentLength: PrimaMediaProvider.AdModelMap,
    val deviceId: String
) : Function1<OutputStream, Unit> {
    /** A writer for the provider's ad model number (1 AVOD, 2 HVOD). */
    constructor(playId: String, provider: PrimaMediaProvider, adModel: Int, deviceId: String) :
        this(playId, provider, PrimaMediaProvider.AdModelMap.of(adModel), deviceId)

    /**
     * Each call builds fresh records, so one writer can serve repeated writes.
     */
    override fun invoke(
        sink: OutputStream
    ) {
        // This is the outer envelope; params is added to it last, nested as its own record.
        val record = MetadataRecord().apply {
            // jsonrpc
            add("2.0", "jsonrpc")
            // method
            add("ads.ads.vmapUrl", "method")
            // id
            add("1", "id")
        }

        val params = MetadataRecord().apply {
            // playId
            add(playId, "playId")
            // channel
            add("obvaNo", "channel")
            // device
            add("mobile", "device")
            // model
            add(
                when (contentLength) {
                    PrimaMediaProvider.AdModelMap.AVOD -> "avod"
                    PrimaMediaProvider.AdModelMap.HVOD -> "hvod"
                },
                "model"
            )
            // playerType
            add("common", "playerType")
            // deviceId
            add(deviceId, "deviceId")
        }

        // params
        record.add(params, "params")

        // The record's toString is written as UTF-8 bytes, and the sink is neither flushed nor
        // closed here, so the caller owns it.
        val body = record.toString().toByteArray()
        sink.write(body)
    }
}
