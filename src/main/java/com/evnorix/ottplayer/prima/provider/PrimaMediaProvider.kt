/*
 * Extends the parent CRa provider so that a load result can carry a filtered VMAP ad schedule
 * fetched from a JSON-RPC gateway, plus an end-credits position. createLoadResult calls the parent
 * first. Only when the parent's result already carries a VMAP response and none is cached does it
 * POST to the gateway for a VMAP URL, GET the XML, drop or keep ad breaks, and cache the edited
 * XML in vmapResponse so later calls skip the network. writeToParcel appends a format version
 * after the parent's data, and the Parcel constructor reads each later field only if that version
 * is high enough.
 */
package com.evnorix.ottplayer.prima.provider

import android.content.Context
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.evnorix.ottplayer.MediaProvider
import com.evnorix.ottplayer.cra.CRaMediaProvider
import com.evnorix.ottplayer.cra.model.Token
import app.core.AdModel
import app.core.HttpConnectionFactory
import app.core.IoUtils
import app.core.MetadataRecord
import app.core.Pair2
import app.core.ParcelUtils
import app.core.StringBuilderFactory
import app.core.SwitchIndexHelper
import app.core.VastUtils
import app.core.VmapRequestWriter
import app.core.LogCollector
import java.io.IOException

class PrimaMediaProvider : CRaMediaProvider {

    /**
     * When set, its offset replaces the parent's endCreditsPosition in the load result, even if
     * the offset it returns is null.
     */
    var endCredits: EndCreditsProvider? = null
    /**
     * Edited VMAP XML; once non-null, createLoadResult skips both requests and reuses it, and it
     * is kept across parceling.
     */
    var vmapResponse: String? = null
    /**
     * Gates the gateway fetch and takes part in equals and hashCode.
     */
    var vmapEnabled: Boolean = true

    private val deviceUid: String
    private val vmapGatewayUrl: String
    /**
     * Stored as an Int; the parcel holds -1 for 0 and otherwise the ordinal from
     * SwitchIndexHelper.
     */
    private val adModel: Int

    constructor(
        endpoint: String,
        productId: String,
        vastUrl: String?,
        token: Token?,
        adsEndpoint: String?,
        guidePath: String?,
        packageName: String?,
        enableVastAds: Boolean,
        enableVmapAds: Boolean,
        enableLateAds: Boolean,
        deviceUid: String,
        vmapGatewayUrl: String,
        adModel: Int
    ) : super(
        endpoint,
        productId,
        vastUrl,
        token,
        adsEndpoint,
        guidePath,
        packageName,
        enableVastAds,
        enableVmapAds,
        enableLateAds
    ) {
        // Set true whatever enableVmapAds is; that flag only decides whether mid-roll breaks
        // survive the filtering.
        this.vmapEnabled = true
        this.deviceUid = deviceUid
        this.vmapGatewayUrl = vmapGatewayUrl
        this.adModel = adModel
    }

    constructor(parcel: Parcel) : super(parcel) {
        vmapEnabled = true
        // Read straight after the parent's fields, so this must stay in the same order as
        // writeToParcel.
        val version = parcel.readInt()
        vmapEnabled = SwitchIndexHelper.readBoolean(parcel)
        vmapResponse = parcel.readString()

        // Version 2 added deviceUid, version 3 the gateway URL and ad model, and version 4
        // endCredits; older parcels get the fallbacks shown.
        deviceUid = if (version > 1) parcel.readString()!! else "_missing_"
        vmapGatewayUrl = if (version > 2) parcel.readString()!! else "https://gateway-api.example/json-rpc/"

        val adModelValue = if (version > 2) {
            val ordinal = parcel.readInt()
            // A negative ordinal is the -1 that writeToParcel writes for 0, so it maps back to 0.
            val value = if (ordinal >= 0) AdModel.values()[ordinal] else 0
            AdModel.check(value)
            value
        } else {
            // Parcels older than version 3 get ad model 1.
            1
        }
        adModel = adModelValue

        endCredits = if (version > 3) {
            if (Build.VERSION.SDK_INT >= 33) {
                // API 33 and up use the typed overload; older releases use the deprecated one.
                parcel.readParcelable(EndCreditsProvider::class.java.classLoader, EndCreditsProvider::class.java)
            } else {
                @Suppress("DEPRECATION")
                parcel.readParcelable(EndCreditsProvider::class.java.classLoader)
            }
        } else {
            null
        }
    }

    override fun createLoadResult(context: Context): MediaProvider.MediaLoadResult {
        val loadResult = super.createLoadResult(context)
        // Any other kind of result is returned as is, with no VMAP or end-credits handling.
        val result = loadResult as? MediaProvider.MediaLoadResult.LoadResultImpl ?: return loadResult

        // Fetches only if enabled, if the parent produced a VMAP response to replace, and if
        // nothing is cached yet.
        if (vmapEnabled && result.vmapResponse != null && vmapResponse == null) {
            val start = System.currentTimeMillis()
            var vmapUrl: String? = null

            // The body comes from VmapRequestWriter; a non-2xx code or any exception, including a
            // failed cast, yields a null URL.
            vmapUrl = try {
                val response = HttpConnectionFactory.openRetryingConnection(
                    vmapGatewayUrl,
                    listOf(Pair2("Accept", "application/json")),
                    "POST",
                    VmapRequestWriter(contentId, this, adModel, deviceUid)
                )
                if (response.responseCode !in 200..299) null
                else {
                    var json: MetadataRecord? = MetadataRecord(IoUtils.readString(response.inputStream))
                    // Walks result, then data, then vmapUrl; a missing or null key at any level
                    // leaves the URL null.
                    json = json?.let { if (it.containsKey("result") && !it.isNull("result")) it["result"] as MetadataRecord else null }
                    json = json?.let { if (it.containsKey("data") && !it.isNull("data")) it["data"] as MetadataRecord else null }
                    val url = json?.let { if (it.containsKey("vmapUrl") && !it.isNull("vmapUrl")) it["vmapUrl"] as String else null }
                    // The view ID is the current time, so each fetch sends a fresh value.
                    url?.replace("\$\$deviceUid\$\$", deviceUid)?.replace("\$\$viewID\$\$", System.currentTimeMillis().toString())
                }
            } catch (e: Exception) {
                null
            }

            if (vmapUrl != null) {
                // Only IOException is caught here; a non-2xx code gives null XML and leaves the
                // parent's response in use.
                val vmapXml = try {
                    val connection = HttpConnectionFactory.openRetryingConnection(
                        vmapUrl,
                        listOf(Pair2("Accept", "application/xml")),
                        "GET",
                        null
                    )
                    if (connection.responseCode in 200..299) IoUtils.readString(connection.inputStream) else null
                } catch (e: IOException) {
                    null
                }

                if (vmapXml != null) {
                    // If duration is null, percentage offsets stay as written.
                    val duration = getMediaInfo().duration
                    // The start offset follows enableVastAds, the end offset follows
                    // enableLateAds, and every other offset follows enableVmapAds.
                    val add1 = enableVastAds
                    val add2 = enableVmapAds
                    val add3 = enableLateAds
                    var vmap: String = vmapXml
                    val pattern = VastUtils.VMAP_AD_BREAK_PATTERN
                    // Walked from the last match backwards so that edits keep the earlier ranges valid
                    val matches = pattern.findAll(vmap).asIterable().reversed()

                    for (matchResult in matches) {
                        // Group 1 is the break's time offset; group 2 is checked for an overlay
                        // ID.
                        val group1 = matchResult.groups[1] ?: continue
                        val group2 = matchResult.groups[2] ?: continue
                        val g1 = group1.value
                        val g2 = group2.value

                        val matches2 = VastUtils.OVERLAY_ID_PATTERN.find(g2)
                        // Breaks whose second group matches the overlay ID pattern are dropped
                        // whatever the flags say.
                        if (matches2 != null) {
                            vmap = vmap.removeRange(matchResult.range)
                        } else {
                            var shouldKeep = true

                            if (g1 == "start") {
                                if (!add1) {
                                    shouldKeep = false
                                }
                            } else if (g1 == "end") {
                                if (!add3) {
                                    shouldKeep = false
                                }
                            } else {
                                if (!add2) {
                                    shouldKeep = false
                                }
                            }

                            if (!shouldKeep) {
                                vmap = vmap.removeRange(matchResult.range)
                            } else {
                                // Percentage offsets are turned into absolute times of the media duration
                                if (g1.endsWith("%") && duration != null) {
                                    // For duration 600000 and offset "25%", 25 / 100.0f = 0.25
                                    // gives 150000, which formatDuration writes in place of the
                                    // offset.
                                    vmap = vmap.replaceRange(
                                        group1.range,
                                        VastUtils.formatDuration(
                                            (duration * (g1.substring(0, g1.length - 1).toInt() / 100.0f)).toLong()
                                        )
                                    )
                                }
                            }
                        }
                    }

                    // Cached even if every break was removed, so an empty schedule is not fetched
                    // again.
                    this.vmapResponse = vmap
                }
            }
            // Logged on every fetch attempt, with whether a response is cached and the elapsed
            // milliseconds.
            LogCollector.log(
                "PrimaMediaProvider",
                StringBuilderFactory.newBuilderWith("getPrimaVmapResponse() -> ")
                    .append(if (vmapResponse == null) "null" else "nonnull")
                    .append(", loadTime: ")
                    .append(System.currentTimeMillis() - start)
                    .append("ms").toString()
            )
        }
        // A failed fetch falls back to the parent's VMAP response.
        return result.copy(
            vmapResponse = vmapResponse ?: result.vmapResponse,
            endCreditsPosition = endCredits.let { provider -> if (provider != null) provider.getCreditsOffset() else result.endCreditsPosition }
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // Parcel format version
        parcel.writeInt(4)
        // Field order must match the Parcel constructor for version 4.
        ParcelUtils.writeBoolean(parcel, vmapEnabled)
        parcel.writeString(vmapResponse)
        parcel.writeString(deviceUid)
        parcel.writeString(vmapGatewayUrl)
        val adModel = adModel
        // 0 is written as -1 so that the reader can map it back without an ordinal lookup.
        parcel.writeInt(if (adModel == 0) -1 else SwitchIndexHelper.ordinalOf(adModel))
        ParcelUtils.writeParcelable(parcel, endCredits)
    }

    /**
     * The copy keeps the settings but passes a null packageName and starts without vmapResponse or
     * endCredits, so its first load fetches again.
     */
    override fun withContentId(contentId: String): CRaMediaProvider {
        return PrimaMediaProvider(endpoint, contentId, vastUrl, token, adsEndpoint, guidePath, null, enableVastAds, enableVmapAds, enableLateAds, deviceUid, vmapGatewayUrl, adModel)
    }

    override fun toString(): String {
        return "PrimaMediaProvider(id: ${getMediaInfo().id}, deviceUid: $deviceUid, vmapGatewayUrl: $vmapGatewayUrl, adModel: ${AdModel.name(adModel)})"
    }

    override fun equals(other: Any?): Boolean {
        // Beyond the parent's equality, only vmapEnabled is compared; deviceUid, gateway URL and
        // ad model are not.
        return this === other || (other is PrimaMediaProvider && super.equals(other) && vmapEnabled == other.vmapEnabled)
    }

    /**
     * 1231 and 1237 are the values Java's Boolean.hashCode uses for true and false.
     */
    override fun hashCode(): Int = super.hashCode() * 31 + (if (vmapEnabled) 1231 else 1237)

    /** The ad model the VMAP gateway is asked for: 1 AVOD, 2 HVOD (see [AdModel]). */
    enum class AdModelMap {
        AVOD,
        HVOD;

        companion object {
            /**
             * Maps the ad-model Int to a constant through its ordinal.
             */
            fun of(adModel: Int): AdModelMap = values()[SwitchIndexHelper.ordinalOf(adModel)]
        }
    }

    /**
     * Parcelable so that it can be written with the provider and restored from version 4 parcels.
     */
    interface EndCreditsProvider : android.os.Parcelable {
        fun getCreditsOffset(): Long?
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrimaMediaProvider> = object : Parcelable.Creator<PrimaMediaProvider> {
            override fun createFromParcel(parcel: Parcel): PrimaMediaProvider = PrimaMediaProvider(parcel)
            override fun newArray(size: Int): Array<PrimaMediaProvider?> = arrayOfNulls(size)
        }
    }
}
