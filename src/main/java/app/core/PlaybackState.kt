/*
 * Playback status: loading, idle, or a state that carries a Date.
 */
package app.core

import java.util.Date

sealed interface PlaybackState {
    class Loading : PlaybackState
    class Dated(val date: Date) : PlaybackState
    class Idle : PlaybackState
}
