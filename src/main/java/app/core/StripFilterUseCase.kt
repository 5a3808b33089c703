/*
 * Keeps a StripRepository as its only private state.
 */
package app.core

class StripFilterUseCase(private val stripRepository: StripRepository)
