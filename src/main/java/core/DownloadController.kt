package core

/** The downloads' controller the player screens hand on: the offline store manager (PlayerBasedViewModel's `mediaRepository`). */
typealias DownloadController = app.core.LocalStoreManager
