package app.core

/** A download's HTTP request answered with a status code outside 2xx (media3). */
typealias HttpDownloadException = androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException
