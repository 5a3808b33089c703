package app.core

import android.view.ViewGroup
import androidx.media3.common.AdOverlayInfo
import androidx.media3.common.AdViewProvider
import androidx.media3.exoplayer.source.ads.AdsMediaSource
import com.google.common.collect.ImmutableList

/** The player's ads loader (IMA). */
typealias ImaAdsHandler = ImaAdsLoader

/** The ad controller of a media with ads. */
typealias AdsController = AdPlaybackController

/** The view the ad UI is laid over, with the views over it given as friendly obstructions of purpose. */
class ContainerProvider(private val container: ViewGroup, private val purpose: Int) : AdViewProvider {
    override fun getAdViewGroup(): ViewGroup = container

    override fun getAdOverlayInfos(): List<AdOverlayInfo> = ImmutableList.of()
}

/** The ads loader an ads media source was built with (media3 keeps it in a private field). */
object AdsMediaSources {
    fun adsLoaderOf(source: AdsMediaSource): ImaAdsLoader =
        AdsMediaSource::class.java.getDeclaredField("adsLoader").let {
            it.isAccessible = true
            it.get(source) as ImaAdsLoader
        }
}
