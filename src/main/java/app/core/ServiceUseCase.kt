/*
 * Holds a ServiceRepository passed in at construction and declares nothing else.
 */
package app.core

class ServiceUseCase(private val repository: ServiceRepository)
