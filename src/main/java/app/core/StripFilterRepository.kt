/*
 * Keeps a StripRepository as its only private state.
 */
package app.core

class StripFilterRepository(private val stripRepository: StripRepository)
