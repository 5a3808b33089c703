package app.core

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * To the downloaded list of My.
 */
data class MyDownloadsDirections(val title: String, val subtitle: String) : NavDirections, BundleConvertible {
    override val actionId: Int = R.id.action_global_to_downloaded

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("title", title)
            putString("subtitle", subtitle)
        }

    override fun getId(): Int = actionId

    override fun toBundle(): Bundle = arguments
}
