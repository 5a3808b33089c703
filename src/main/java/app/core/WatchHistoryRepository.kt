package app.core

/** The content detail's WatchHistoryRepository: the store of downloaded media and their progress. */
typealias WatchHistoryRepository = LocalStoreManager
