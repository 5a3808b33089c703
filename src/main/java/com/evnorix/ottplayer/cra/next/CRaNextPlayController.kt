/*
 * Feeds the base next-play controller from the current CRa provider. After preparation, onPrepared
 * turns the provider's metadata into countdown timings and a MediaInfo, then loads a bitmap in the
 * background and swaps it into a rebuilt MediaInfo. createMediaProvider later turns that
 * MediaInfo's id into a provider bound to it. attach must run first for the bitmap load to happen,
 * because it creates the PlayerApi used for the load. State restored from a Parcel covers only the
 * cancelled and enabled flags.
 */
package com.evnorix.ottplayer.cra.next

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import app.core.AsyncRunner
import app.core.FlowCallback
import app.core.PlayerApi
import app.core.ProductPlayerDataInvoker
import app.core.findWrappedProvider
import app.core.readBool
import app.core.unwrapProvider
import com.evnorix.ottplayer.AbstractNextPlayController
import com.evnorix.ottplayer.OttPlayerFragment
import com.evnorix.ottplayer.cra.CRaMediaProvider
import com.evnorix.ottplayer.model.MediaInfo
import com.evnorix.ottplayer.providers.MediaProviderList

class CRaNextPlayController() : AbstractNextPlayController() {

  override fun createMediaProvider(): CRaMediaProvider {
    // Requires onPrepared to have set mediaInfo first; otherwise this throws
    // IllegalStateException.
    val productId = mediaInfo?.id ?: throw IllegalStateException()
    // The cast is unchecked, so the fragment's provider must unwrap to a CRaMediaProvider.
    return (fragment?.mediaProvider?.let { unwrapProvider(it) } as CRaMediaProvider)
        .withProductId(productId)
  }

  override fun onPrepared() {
    // When the provider wraps a MediaProviderList, nothing below runs, so mediaInfo and the
    // timings keep their previous values.
    if (fragment?.mediaProvider?.findWrappedProvider(MediaProviderList::class) != null) return
    val craProvider: CRaMediaProvider =
        fragment?.mediaProvider?.let { unwrapProvider(it) } as? CRaMediaProvider
        ?: return
    val metadata = craProvider.metadata
    val productInfo = metadata?.productInfo ?: return
    val craPlayerData = metadata.playerData
    // Without playerData, the existing threshold and countdown are kept. If either timing is null,
    // the method returns at that point and leaves mediaInfo unchanged. A null countdown is
    // detected only after remainingThreshold has already been set.
    if (craPlayerData != null) {
      this.remainingThreshold = craPlayerData.nextPlayAdvance?.toMillis() ?: return
      this.countdownDuration = craPlayerData.nextPlayCountdown?.toMillis() ?: return
    }
    val totalDuration = productInfo.totalDuration
    // A null totalDuration marks the item as live. For example, a duration of 90 minutes becomes
    // 5,400,000 ms and is not live.
    mediaInfo = MediaInfo(
        productInfo.id,
        productInfo.externalId,
        productInfo.originalTitle,
        productInfo.localTitle,
        productInfo.episodeTitle,
        totalDuration?.toMillis(),
        totalDuration == null,
        annotation = productInfo.annotation
    )
    val productPD = craProvider.metadata?.secondaryPlayerData
    // The load needs both secondary player data and a bitmapLoader, and a bitmapLoader exists only
    // after attach has found a context.
    if (productPD != null && bitmapLoader != null) {
      AsyncRunner.runAsync(object : FlowCallback<Bitmap> {
        override fun onError(e: Exception) {
          // Image loading failures are ignored.
        }
        override fun onSuccess(value: Bitmap) {
          // Rebuilds from the mediaInfo that is current when the callback runs, copying each field
          // and placing the bitmap after seriesTitle. If mediaInfo is null by then, it stays null.
          mediaInfo = mediaInfo?.let {
            MediaInfo(
                it.id,
                it.externalId,
                it.originalTitle,
                it.localTitle,
                it.episodeTitle,
                it.totalDuration,
                it.isLiveStream,
                it.productCategory,
                it.seriesTitle,
                value,
                it.ageLimit,
                it.premiereDate,
                it.annotation,
                it.seasonNumber,
                it.episodeNumber,
                it.liveChannelNumber,
                it.extraText
            )
          }
        }
      }, ProductPlayerDataInvoker(
          bitmapLoader!!,
          craProvider.alternateId,
          craProvider.token?.accessToken,
          craProvider.storeId,
          productPD
      ))
    }
  }

  private var bitmapLoader: PlayerApi? = null

  override fun attach(fragment: OttPlayerFragment) {
    super.attach(fragment)
    // Without a context no PlayerApi is created, and onPrepared then skips the bitmap load.
    val context = fragment.context ?: return
    bitmapLoader = PlayerApi(context)
  }

  constructor(parcel: Parcel) : this() {
    // Reads cancelled and then enabled, which must match the order in which they were written to
    // the Parcel.
    cancelled = parcel.readBool()
    enabled = parcel.readBool()
    // A disabled controller whose countdown animation is still running is cancelled immediately.
    if (!enabled && countdownAnimator.isRunning) {
      cancel()
    }
  }

  companion object CREATOR : Parcelable.Creator<CRaNextPlayController> {
    override fun createFromParcel(parcel: Parcel): CRaNextPlayController {
      return CRaNextPlayController(parcel)
    }

    override fun newArray(size: Int): Array<CRaNextPlayController?> {
      return arrayOfNulls(size)
    }
  }

}
