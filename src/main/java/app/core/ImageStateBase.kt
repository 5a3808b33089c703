package app.core

/**
 * What a fetcher gives back (Coil's FetchResult, sealed in Coil): the drawable result copy ([ImageState])
 * extends it.
 */
abstract class ImageStateBase

/** Where a fetched image came from (Coil's DataSource: memory, disk, network), as [ImageState] carries it. */
typealias ImageScale = coil.decode.DataSource
