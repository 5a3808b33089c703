package app.core

/**
 * The OAuth2 service looked up from Koin; callers only resolve it.
 */
interface OAuth2
