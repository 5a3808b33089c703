package app.core

/** The content detail's ConfigurationRepository: the app's configuration (its dispatchers). */
typealias ConfigurationRepository = ConfigRepository
