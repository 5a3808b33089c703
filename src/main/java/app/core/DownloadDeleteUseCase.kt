package app.core

/** Deleting the downloads: the use case over the downloads DAO that removes them (SuspendCallHandler). */
typealias DownloadDeleteUseCase = SuspendCallHandler
