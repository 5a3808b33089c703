package app.core

/** The request an image result belongs to: Coil's image request. */
typealias ImageInfo = coil.request.ImageRequest
