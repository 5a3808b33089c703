/*
 * Returns the source's PlayerPosition millis, or null when absent or equal to the excluded
 * constant.
 */
package app.core

class PlayerPositionMapper : Function1<PlaybackEvent, Long?> {
	override fun invoke(event: PlaybackEvent): Long? {
		return (event.source.getPosition() as? PlayerPosition)?.positionMillis?.takeIf { it != -9223372036854775807L }
	}
}
