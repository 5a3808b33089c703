package app.core

import android.os.Bundle

/**
 * Global action to the downloaded list of My, named after its strip.
 */
data class ActionGlobalToDownloaded(val id: String, val title: String) : BundleConvertible {
    override val actionId: Int = R.id.action_global_to_downloaded

    override fun toBundle(): Bundle = Bundle().apply {
        putString("id", id)
        putString("title", title)
    }
}
