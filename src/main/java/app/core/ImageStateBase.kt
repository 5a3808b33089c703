package app.core

/**
 * What a fetcher gives back (Coil's FetchResult, sealed in Coil): the drawable result copy ([ImageState])
 * extends it.
 */
abstract class ImageStateBase
