/*
 * Wraps a StripRepository given at construction, kept in a private property.
 */
package app.core

class HomeStripUseCase(private val stripRepository: StripRepository)
