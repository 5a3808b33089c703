/*
 * Observes view state per integer key; Providers holds two shared provider instances.
 */
package app.core

import kotlinx.coroutines.flow.Flow

interface StateSource {
	fun observeState(key: StateKey<Int>): Flow<ViewState>

	object Providers {
		val mainProvider = MainProvider()
		val fallbackProvider = FallbackProvider()
	}


}
