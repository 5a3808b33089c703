/*
 * Maps an IMA ad into AdInfo, turning second-based values into milliseconds and the pod index into
 * a break type.
 */
package app.core

import android.net.Uri
import com.google.ads.interactivemedia.v3.api.Ad
import com.google.ads.interactivemedia.v3.impl.data.c

internal fun Ad.toAdMetadata(): AdInfo {
    // Throws IllegalStateException for any Ad not backed by the SDK's own ad class c.
    check(this is c) { "Unknown Ad implementation" }

    return AdInfo(
        id = adId,
        type = when (adPodInfo.podIndex) {
            -1 -> AdInfo.AdType.POSTROLL
            0 -> AdInfo.AdType.PREROLL
            else -> AdInfo.AdType.MIDROLL
        },
        title = title,
        description = description,
        duration = (duration * 1000).toLong(),
        adIndex = adPodInfo.adPosition - 1,
        skipTimeOffset = if (skipTimeOffset != -1.0 && skipTimeOffset + 1 < duration) {
            (skipTimeOffset * 1000).toLong()
        } else null,
        clickUrl = clickThruUrl?.let { Uri.parse(it) },
        breakIndex = adPodInfo.podIndex,
        breakSize = adPodInfo.totalAds,
        contentPosition = (adPodInfo.timeOffset * 1000).toLong()
    )
}
