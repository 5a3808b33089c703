/*
 * SizeResolver that always answers with a square whose sides equal the display's longer side in
 * pixels, ignoring the request; two resolvers are equal when their Contexts are equal.
 */
package app.core

import android.content.Context

class ScreenSizeResolver(val context: Context) : SizeResolver {
  override fun size(request: SizeRequest): Size {
    val dm = context.resources.displayMetrics
    // For example, a 1080x2400 display gives 2400x2400.
    val maxSize = maxOf(dm.widthPixels, dm.heightPixels)
    val dimension = Dimension.Pixels(maxSize)
    return Size(dimension, dimension)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ScreenSizeResolver) return false

    if (context != other.context) return false

    return true
  }

  override fun hashCode(): Int {
    return context.hashCode()
  }
}
