package app.core

import android.os.Bundle

/** androidx bundleOf under the holder the filter sheet's select lambda calls it by. */
object Bundles {
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}
