/*
 * Keeps a StripRepository given at construction and declares no methods.
 */
package app.core

class LocalSearchUseCase(private val stripRepository: StripRepository)
