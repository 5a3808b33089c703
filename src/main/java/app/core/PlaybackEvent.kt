package app.core

/** What the player tells its media provider about the playback's course; the provider may take it over. */
sealed interface PlaybackEvent {
    sealed interface Ended : PlaybackEvent {
        /** The stream stopped delivering (a live stream's window ran out under the player). */
        data object Stopped : Ended
    }
}
