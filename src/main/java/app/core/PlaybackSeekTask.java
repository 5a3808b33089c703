/*
 * Runnable that, when run, seeks the controller held by the given ControllerRef to the stored
 * position, so a seek can be handed to anything that runs Runnables.
 */
package app.core;

public final class PlaybackSeekTask implements Runnable {
	public final PlaybackController.ControllerRef owner;
	public final long positionMs;

	public PlaybackSeekTask(PlaybackController.ControllerRef controllerRef, long j) {
		this.owner = controllerRef;
		this.positionMs = j;
	}

	@Override
	public final void run() {
		PlaybackController.ControllerRef controllerRef = this.owner;
		long j = this.positionMs;
		PlaybackController playbackController = controllerRef.controller;
		int DEFAULT_ORDER = SortUtils.DEFAULT_ORDER;
		playbackController.seekTo(j);
	}
}
