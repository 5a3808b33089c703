/*
 * Queues navigation requests, each a NavController plus callback, through a buffered channel
 * exposed as a flow.
 */
package app.core

import androidx.navigation.NavController
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

internal class ScreenPathHolder {
	val portraitChannel = Channel<ScreenPathData>(Channel.BUFFERED)

	/**
	 * receiveAsFlow hands each item to just one collector.
	 */
	val portraitFlow = portraitChannel.receiveAsFlow()

	data class ScreenPathData(
		val navController: NavController,
		val callback: () -> Unit
	)
}
