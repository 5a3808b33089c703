/*
 * Wraps a media provider for offline playback of downloaded content, tracking its download
 * requests, a removed flag, a DRM license and a saved position. createLoadResult checks the
 * license and loads the cover. It then delegates to the wrapped provider and narrows the result to
 * downloaded streams, thumbnails, stream keys and the offline store's data source. attach and
 * detach register a progress listener on the fragment and post offline store updates. Parcels
 * carry a version number: 3 is written, 1 is rejected, and requests read from version 2 are
 * rebuilt.
 */
package com.evnorix.ottplayer.offline

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import androidx.media3.exoplayer.offline.DownloadRequest
import com.evnorix.ottplayer.MediaProvider
import com.evnorix.ottplayer.NextPlayController
import com.evnorix.ottplayer.OttPlayerFragment
import com.evnorix.ottplayer.model.IndexedStreamKey
import com.evnorix.ottplayer.offline.model.DrmLicense
import com.evnorix.ottplayer.providers.MediaProviderWrapper
import app.core.AppException
import core.DrmSessionManagers
import core.InstrumentedFileInputStream
import androidx.media3.exoplayer.drm.DrmSession
import core.MediaLoadInfo
import app.core.PlaybackState
import app.core.StoredMediaProgressListener
import app.core.StreamFormat
import app.core.StreamSource
import app.core.toPlayerSource
import core.addThis
import core.findById
import app.core.readBool
import core.readNullableLong
import core.removeThis
import core.requestKeyOf
import app.core.writeBool
import core.writeNullableLong
import core.writeNullableParcelable
import java.io.FileInputStream

class StoredMediaProvider : MediaProviderWrapper {

  /**
   * Order matters: each request's list index becomes the index of its IndexedStreamKeys.
   */
  val requests: MutableList<DownloadRequest>
  /**
   * Once set, createLoadResult refuses to play this provider.
   */
  var removed: Boolean
  var license: DrmLicense?
  var position: Long?

  // The stored media's info (its id is the content id of its download requests), as the tracker reads it.
  val providerInfo get() = getMediaInfo()

  /**
   * A fresh provider starts with no saved position and not removed, taking its license from the
   * load info.
   */
  constructor(info: MediaLoadInfo, downloads: ArrayList<DownloadRequest>):super(){
    this.requests = downloads
    internalMediaProvider = info.mediaProvider
    this.license = info.license
    position = null
    removed = false
  }

  override fun createLoadResult(context: Context): MediaProvider.MediaLoadResult {
    if (removed) throw IllegalStateException("Can not play removed StoredMediaProvider.")

    // The tracker's registered instance for the same id must also exist and not be removed.
    val my = getActiveInstance()
    if (my == null || my.removed) throw IllegalStateException("Can not play removed StoredMediaProvider.")

    val store = OfflineStore.FACTORY.getInstance(context.applicationContext)
    val license = this.license

    // An Idle state from fetchLicense, or a DrmSessionException, ends the load with an Error
    // result instead of throwing.
    license?.let {
      try {
        // An unusable license ends the load with an error.
        if (it.fetchLicense(context) is PlaybackState.Idle) {
          return MediaProvider.MediaLoadResult.Error(AppException())
        }
      } catch (e: DrmSession.DrmSessionException) {
        return MediaProvider.MediaLoadResult.Error(e)
      }
    }

    // The stored cover file is decoded only when no cover is already set and the file exists.
    if (coverBitmap == null) {
      val cover = store.getCoverFile(this)

      if (cover.exists()) {
        coverBitmap = InstrumentedFileInputStream.Factory.create(FileInputStream(cover), cover).use { BitmapFactory.decodeStream(it) }
      }
    }

    if (coverBitmap == null) {
      coverBitmap = EMPTY_BITMAP
    }

    val mediaProvider = super.createLoadResult(context)

    // If the placeholder is still in place after the wrapped load, the cover is reset to null.
    if (coverBitmap == EMPTY_BITMAP)
      coverBitmap = null

    if (mediaProvider is MediaProvider.MediaLoadResult.LoadResultImpl) {
      // Thumbnails are decoded only when a bitmap cache is present.
      bitmapCache?.let { cache ->
        val files = store.listThumbnails(this)
        val thumbnails = SparseArray<Bitmap>()
        // Captures the digits before ".webp"; "thumb.12.webp" gives index 12, and names that do
        // not match are skipped.
        val regex = Regex("^.*?\\.([0-9]+).webp")

        for (file in files) {
          val value = regex.find(file.name)?.groups?.get(1)?.value ?: continue
          val index = value.toInt()

          // A file that fails to decode, or decodes to null, is left out without stopping the
          // loop.
          runCatching {
            InstrumentedFileInputStream.Factory.create(FileInputStream(file), file).use { BitmapFactory.decodeStream(it) }?.let { bitmap ->
              thumbnails.put(index, bitmap)
            }
          }
        }

        cache.putBitmaps(thumbnails)
      }

      val offlineAccount = (coverBitmapLoad(context) as? MediaProvider.MediaLoadResult.LoadResultImpl)?.accountInfo

      // The saved position takes precedence over the end position of the loaded account.
      val end = position ?: mediaProvider.accountInfo?.finalPosition

      val offlineEndTime = offlineAccount?.finalPosition
      val account = mediaProvider.accountInfo

      // This picks the larger of the two, tolerating nulls: end 120 with offline 90 gives 120,
      // offline 150 gives 150, and a null end gives the offline value.
      val finalEnd = if (end != null && (offlineEndTime == null || offlineEndTime <= end)) end else offlineEndTime

      val drmData = mediaProvider.drmData
      if (drmData != null && license != null) {
        // The stored license's key set id is passed with mode 0 whenever the loaded result has DRM
        // data.
        DrmSessionManagers.create(context, drmData, null).setMode(0, license.keySetId)
      }

      // Keep only the streams that have a matching download request.
      val streams = mediaProvider.streams.map { it.toPlayerSource() }.toMutableList()
      // A stream is kept only if it is Dash or Hls and its key matches a request's uri; any other
      // stream type is always dropped.
      streams.removeAll { stream ->
        requests.none { request ->
          stream is StreamSource.GeneralSource && stream.format == StreamFormat.DASH && request.uri == requestKeyOf(stream.url) ||
                  stream is StreamSource.GeneralSource && stream.format == StreamFormat.HLS && request.uri == requestKeyOf(stream.url)
        }
      }

      val streamKeys = ArrayList<IndexedStreamKey>()
      // A request at index 1 with two stream keys adds two IndexedStreamKeys, both with index 1.
      requests.forEachIndexed { index, downloadRequest ->
        downloadRequest.streamKeys.forEach { streamKey ->
          streamKeys.addThis(IndexedStreamKey(index, streamKey.periodIndex, streamKey.groupIndex, streamKey.streamIndex))
        }
      }

      // No downloaded stream matched, so playback has nothing local to use.
      if (streams.isEmpty()) {
        throw IllegalStateException("MediaProvider integrity was breached. Function 'loadOnline' probably updated cached state.")
      }

      // Streams are served by the offline store's data source factory, and the account keeps the
      // loaded ad playlists but takes the merged end position and the download stream keys.
      return mediaProvider.copy(
              streams = streams,
              dataSourceFactory = { store.dataSourceFactory },
              accountInfo = MediaProvider.MediaAccount(finalEnd, account?.adPlaylist, account?.pausedAdPlaylist, null, streamKeys)
      )
    }

    // Results that are not LoadResultImpl pass through untouched.
    return mediaProvider
  }

  override fun isLive(): Boolean = false

  override fun getNextPlayController(): NextPlayController? = null

  private val listener = StoredMediaProgressListener(this)

  override fun attach(fragment: OttPlayerFragment) {
    super.attach(fragment)
    fragment.listeners.addThis(listener)
  }

  /**
   * Both steps go through the attached fragment and run ahead of super.detach().
   */
  override fun detach() {
    val offline = getOfflineManager()

    offline?.postUpdate()

    attachedFragment?.listeners?.removeThis(listener)

    super.detach()
  }

  override fun expireLicense() {
    super.expireLicense()

    // Only the first expiry of a non-renewable license flips it, also flips the active instance's
    // copy, and posts a store update.
    license?.apply {
      if (!renewable) {
        renewable = true
        getActiveInstance()?.license?.renewable = true

        getOfflineManager()?.postUpdate()
      }
    }
  }

  /**
   * Position and the wrapped provider are not compared, and hashCode uses the same three fields.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return other is StoredMediaProvider && requests == other.requests && removed == other.removed && license == other.license
  }

  override fun hashCode(): Int {
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    return 31 * (31 * requests.hashCode() + if (removed) 1231 else 1237) + (license?.hashCode() ?: 0)
  }

  override fun toString(): String {
    return "StoredMediaProvider(mediaProvider: $internalMediaProvider)"
  }

  /**
   * Null when no fragment is attached or it has no context.
   */
  fun getOfflineManager(): OfflineStore? = attachedFragment?.context?.let { OfflineStore.FACTORY.getInstance(it) }

  fun getActiveInstance(): StoredMediaProvider? {
    // Throws IllegalStateException if the download tracker has not been created yet.
    val instance = checkNotNull(
      DownloadTracker.instance) { "Instance was not created!" }

    return findById(mediaInfo.id, instance.providers)
  }

  /**
   * Fields are read in the order writeToParcel writes them: version, provider, requests, removed
   * flag, license, position.
   */
  constructor(parcel: Parcel) : super() {
    val version = parcel.readInt()

    if (version == 1) {
      throw IllegalStateException("Incompatible version of stored data")
    }

    // The wrapped provider and the request array must be present, or the non-null assertions
    // throw.
    internalMediaProvider = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      parcel.readParcelable(MediaProvider::class.java.classLoader, MediaProvider::class.java)
    } else { @Suppress("Deprecation") parcel.readParcelable<MediaProvider>(MediaProvider::class.java.classLoader) })!!

    requests = (
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        parcel.readParcelableArray(DownloadRequest::class.java.classLoader, DownloadRequest::class.java)
      } else { @Suppress("Deprecation") parcel.readParcelableArray(DownloadRequest::class.java.classLoader)?.map { it as DownloadRequest }?.toTypedArray() })!!.toMutableList()

    removed = parcel.readBool()
    license = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      parcel.readParcelable(DrmLicense::class.java.classLoader, DrmLicense::class.java)
    } else { @Suppress("Deprecation") parcel.readParcelable(DrmLicense::class.java.classLoader) }

    position = parcel.readNullableLong()

    // Requests stored by version 2 are rebuilt.
    if (version == 2) {
      for (index in 0 until requests.size) {
        val request = requests[index]
        // The rebuilt request keeps only the id, the uri and the stream keys.
        val copy = DownloadRequest.Builder(request.id, request.uri)
        copy.setStreamKeys(request.streamKeys)
        copy.setMimeTypeFromUri(request.uri)

        requests[index] = copy.build()
      }
    }
  }

  /**
   * Always writes version 3, so the rebuild step applies only to older stored data.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(3)
    parcel.writeParcelable(internalMediaProvider, flags)
    parcel.writeParcelableArray(
      requests.toTypedArray(),
      0
    )
    parcel.writeBool(removed)
    parcel.writeNullableParcelable(license)
    parcel.writeNullableLong(position)
  }

  companion object CREATOR : Parcelable.Creator<StoredMediaProvider> {

    // Placeholder cover set while the wrapped provider loads.
    @JvmField
    val EMPTY_BITMAP: Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8)

    override fun createFromParcel(parcel: Parcel): StoredMediaProvider {
      return StoredMediaProvider(parcel)
    }

    override fun newArray(size: Int): Array<StoredMediaProvider?> {
      return arrayOfNulls(size)
    }
  }
}
