/*
 * ApiResponseBase of nullable Boolean that holds an optional auth remote source.
 */
package app.core

class MetadataReader(private val source: AuthRemoteSource?) : ApiResponseBase<Boolean?>()
