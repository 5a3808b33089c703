package app.core

import android.os.Bundle
import cz.obvano.app.R

/** Navigation action action_global_to_downloaded; the argument keys are the destination's argument names. */
data class ActionGlobalToDownloaded(val title: String, val subtitle: String) : BundleConvertible {
    override val actionId: Int
        get() = R.id.action_global_to_downloaded

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("title", title)
            putString("subtitle", subtitle)
        }
}
