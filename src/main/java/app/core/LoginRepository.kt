package app.core

/** The content detail's LoginRepository: the signed-in state (isLoggedIn) and account values. */
typealias LoginRepository = AppPreferences
