/*
 * Rewrites media URIs so they pass through an ad proxy, with the original URI hex-encoded. The
 * Context constructor increments guard.count under guard.lock and schedules an AdConfigLoader that
 * is given this instance. It leaves baseUrl, tenantId and protocol null, so rewriteUri always
 * waits on guard.awaitReady first. The Parcel constructor restores all four values and does not
 * touch the guard.
 */
package com.evnorix.ottplayer.cra

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.core.AdConfigLoader
import app.core.DelayedExecutor
import app.core.Guard
import app.core.PlayerApi
import com.evnorix.ottplayer.ads.AdProxy
import com.evnorix.ottplayer.cra.model.StreamingProtocol as Protocol

internal class CRaAdProxy : AdProxy {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CRaAdProxy> = object : Parcelable.Creator<CRaAdProxy> {
            override fun createFromParcel(source: Parcel) = CRaAdProxy(source)
            override fun newArray(size: Int) = arrayOfNulls<CRaAdProxy?>(size)
        }
    }

    val guard = Guard(0)

    private val baseUrl: String?
    private val tenantId: String?
    private val protocol: Protocol?
    var adProxyUrl: String? = null

    constructor(context: Context) {
        val api = PlayerApi(context)
        synchronized(guard.lock) {
            guard.count = guard.count + 1
        }
        DelayedExecutor.schedule("CRaAdProxy", AdConfigLoader(api, this))
        baseUrl = null
        tenantId = null
        protocol = null
    }

    constructor(source: Parcel) {
        baseUrl = source.readString()
        tenantId = source.readString()
        val index = source.readInt()
        // An index of -1 marks a null protocol, and any other value is an enum ordinal, so
        // reordering the enum changes how parceled data decodes.
        protocol = if (index >= 0) Protocol.values()[index] else null
        adProxyUrl = source.readString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CRaAdProxy) return false

        return other.baseUrl == baseUrl &&
            other.tenantId == tenantId &&
            other.protocol == protocol &&
            other.adProxyUrl == adProxyUrl
    }

    override fun hashCode(): Int {
        var result = baseUrl?.hashCode() ?: 0
        result = 31 * result + (tenantId?.hashCode() ?: 0)
        result = 31 * result + (protocol?.ordinal ?: 0)
        result = 31 * result + (adProxyUrl?.hashCode() ?: 0)
        return result
    }

    override fun rewriteUri(uri: Uri): Uri {
        if (baseUrl == null || tenantId == null || protocol == null) {
            guard.awaitReady()
        }

        // Precedence is adProxyUrl first, with each $$BASE_URL$$ replaced by the hex string.
        // Otherwise, when all three fields are set, baseUrl B and tenantId T give
        // "B/adproxy/T?protocol=<name>&url=<hex>". Otherwise the input uri comes back unchanged.
        val encodedUrl = uri.toString().toByteArray().toHexString()

        return adProxyUrl
            ?.replace("\$\$BASE_URL\$\$", encodedUrl)
            ?.let(Uri::parse)
            ?: baseUrl
                ?.takeIf { tenantId != null && protocol != null }
                ?.let { "$it/adproxy/$tenantId?protocol=${protocol?.name}&url=$encodedUrl" }
                ?.let(Uri::parse)
            ?: uri
    }

    override fun toString(): String {
        return adProxyUrl
            ?.let { "CRaAdProxy(adProxyUrl: '$it')" }
            ?: "CRaAdProxy(baseUrl: '$baseUrl', tenantId: '$tenantId', protocol: $protocol)"
    }

    override fun describeContents() = 0

    override fun writeToParcel(target: Parcel, flags: Int) {
        target.writeString(baseUrl)
        target.writeString(tenantId)
        // The write order must match the Parcel constructor: baseUrl, tenantId, protocol ordinal
        // or -1, then adProxyUrl.
        target.writeInt(protocol?.ordinal ?: -1)
        target.writeString(adProxyUrl)
    }
}
