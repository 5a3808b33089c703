package app.core

/** The content detail's ArtworkLoader: the artwork URLs. */
typealias ArtworkLoader = ImageUrlBuilder
