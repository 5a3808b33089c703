package common

/** The image loader the strip adapters take from Koin (the app's prefetching loader). */
typealias ImageLoadingService = ImagePrefetcher
