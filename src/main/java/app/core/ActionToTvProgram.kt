package app.core

import android.os.Bundle
import cz.obvano.app.R
import cz.obvano.domain.model.LiveChannelWrapper

/** Navigation action action_to_tv_program; the argument keys are the destination's argument names. */
data class ActionToTvProgram(val channelId: String, val channels: LiveChannelWrapper, val playSource: String) : BundleConvertible {
    override val actionId: Int
        get() = R.id.action_to_tv_program

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("channelId", channelId)
            putParcelable("channels", channels)
            putString("playSource", playSource)
        }
}
