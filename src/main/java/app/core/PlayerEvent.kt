package app.core

/** Commands of the player to its media provider, which may take them over. */
sealed interface PlayerEvent {
    sealed interface Playback : PlayerEvent {
        sealed interface Live : Playback {
            /** Start the live stream again from its beginning. */
            data object Restart : Live
        }
    }
}
