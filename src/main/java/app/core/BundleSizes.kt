package app.core

import android.os.Bundle
import android.util.Size
import android.util.SizeF

/** The Size and SizeF puts of [bundleOf]: they hand on to the platform's Bundle (API 21). */
object BundleSizes {
    @JvmStatic
    fun putSize(bundle: Bundle, key: String, value: Size?) = bundle.putSize(key, value)

    @JvmStatic
    fun putSizeF(bundle: Bundle, key: String, value: SizeF?) = bundle.putSizeF(key, value)
}
