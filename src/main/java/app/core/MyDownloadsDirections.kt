/*
 * Directions to the downloaded list, carrying its title and subtitle as bundle strings under those
 * keys.
 */
package app.core

import android.os.Bundle

/**
 * To the downloaded list of My.
 */
data class MyDownloadsDirections(val title: String, val subtitle: String) : BundleConvertible {
    override val actionId: Int = R.id.action_global_to_downloaded

    override fun toBundle(): Bundle = Bundle().apply {
        putString("title", title)
        putString("subtitle", subtitle)
    }
}
