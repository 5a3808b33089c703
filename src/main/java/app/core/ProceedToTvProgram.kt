/*
 * Navigation action to the TV program screen that packs the channel id, channel list and play
 * source into a fresh Bundle each time arguments is read.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cz.obvano.domain.model.LiveChannelWrapper
import java.io.Serializable

data class ProceedToTvProgram(
    val channelId: String,
    val channels: LiveChannelWrapper,
    val playSource: String
) : NavDirections {

    override val actionId: Int = R.id.proceed_to_tv_program

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("channelId", channelId)
            // The channel list goes in as Parcelable when its class is Parcelable, otherwise as
            // Serializable; a class that is neither throws UnsupportedOperationException when the
            // arguments are read.
            if (Parcelable::class.java.isAssignableFrom(LiveChannelWrapper::class.java)) {
                putParcelable("channels", channels as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(LiveChannelWrapper::class.java)) {
                    throw UnsupportedOperationException(
                        LiveChannelWrapper::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                putSerializable("channels", channels as Serializable)
            }
            putString("playSource", playSource)
        }
}
