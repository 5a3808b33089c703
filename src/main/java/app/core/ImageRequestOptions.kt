/*
 * Holds optional per-request image loading settings, each of which may be null: lifecycle, sizing,
 * dispatchers, listener factory, precision, bitmap options and cache policies. Instances compare
 * by value across all fifteen fields, so equal option sets behave as equal map keys or set
 * entries.
 */
package app.core

import android.graphics.Bitmap
import androidx.lifecycle.f
import coil.size.Scale

class ImageRequestOptions(
  val lifecycle: f?,
  val sizeResolver: SizeResolver?,
  val scale: Scale?,

  // Dispatchers
  val fetchDispatcher: ContinuationDispatcher?,
  val decodeDispatcher: ContinuationDispatcher?,
  val transformDispatcher: ContinuationDispatcher?,
  val interceptDispatcher: ContinuationDispatcher?,

  // Listeners
  val listener: ActionHandler.Factory?,

  val precision: ScheduleMode?,

  val bitmapConfig: Bitmap.Config?,
  val allowHardware: Boolean?,
  val allowRgb565: Boolean?,

  // Cache parameters
  val memoryCachePolicy: CachePolicy?,
  val diskCachePolicy: CachePolicy?,
  val networkCachePolicy: CachePolicy?,
) {

  /**
   * Checks identity first; otherwise every field must match by equals, and Kotlin's == treats two
   * nulls as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return other is ImageRequestOptions &&
      lifecycle == other.lifecycle &&
      sizeResolver == other.sizeResolver &&
      scale == other.scale &&
      fetchDispatcher == other.fetchDispatcher &&
      decodeDispatcher == other.decodeDispatcher &&
      transformDispatcher == other.transformDispatcher &&
      interceptDispatcher == other.interceptDispatcher &&
      listener == other.listener &&
      precision == other.precision &&
      bitmapConfig == other.bitmapConfig &&
      allowHardware == other.allowHardware &&
      allowRgb565 == other.allowRgb565 &&
      memoryCachePolicy == other.memoryCachePolicy &&
      diskCachePolicy == other.diskCachePolicy &&
      networkCachePolicy == other.networkCachePolicy
  }

  override fun hashCode(): Int {
    // Folds the same fields that equals compares with the usual 31 multiplier, and null counts as
    // 0, so equal instances always get equal hashes. For example, lifecycle hash 5 and
    // sizeResolver hash 2 give 31*5+2 = 157 before scale is added. Any new field must be added to
    // both methods.
    var result = lifecycle?.hashCode() ?: 0
    result = 31 * result + (sizeResolver?.hashCode() ?: 0)
    result = 31 * result + (scale?.hashCode() ?: 0)
    result = 31 * result + (fetchDispatcher?.hashCode() ?: 0)
    result = 31 * result + (decodeDispatcher?.hashCode() ?: 0)
    result = 31 * result + (transformDispatcher?.hashCode() ?: 0)
    result = 31 * result + (interceptDispatcher?.hashCode() ?: 0)
    result = 31 * result + (listener?.hashCode() ?: 0)
    result = 31 * result + (precision?.hashCode() ?: 0)
    result = 31 * result + (bitmapConfig?.hashCode() ?: 0)
    result = 31 * result + (allowHardware?.hashCode() ?: 0)
    result = 31 * result + (allowRgb565?.hashCode() ?: 0)
    result = 31 * result + (memoryCachePolicy?.hashCode() ?: 0)
    result = 31 * result + (diskCachePolicy?.hashCode() ?: 0)
    result = 31 * result + (networkCachePolicy?.hashCode() ?: 0)
    return result
  }
}
