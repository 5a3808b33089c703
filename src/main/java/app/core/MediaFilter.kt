package app.core

/**
 * A condition a media provider is checked against with MediaProvider.matchesFilter.
 */
interface MediaFilter
