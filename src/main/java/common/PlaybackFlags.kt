package common

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Screen-wide switches a screen asks the host to apply: [toggle] carries whether the bottom
 * navigation (and the mini player with it) shows, and whether the change animates. The search
 * screen turns it off while the keyboard changes the bottom inset.
 */
class PlaybackFlags {
    data class Toggle(val enabled: Boolean, val animate: Boolean)

    val toggle = MutableSharedFlow<Toggle>(replay = 1, extraBufferCapacity = 1)
}
